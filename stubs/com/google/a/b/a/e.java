// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real YouTube.PlaylistItems.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.b.a;

import com.google.api.services.youtube.YouTube;

import java.io.IOException;
import java.util.Collections;

public final class e {
    final YouTube.PlaylistItems real;

    e(YouTube.PlaylistItems real) {
        this.real = real;
    }

    // list(part): the real one takes a list of parts
    public final f a(String part) throws IOException {
        return new f(real.list(Collections.singletonList(part)));
    }
}
