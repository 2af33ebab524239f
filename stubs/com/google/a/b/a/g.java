// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real YouTube.Search.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.b.a;

import com.google.api.services.youtube.YouTube;

import java.io.IOException;
import java.util.Collections;

public final class g {
    final YouTube.Search real;

    g(YouTube.Search real) {
        this.real = real;
    }

    // list(part): the real one takes a list of parts
    public final h a(String part) throws IOException {
        return new h(real.list(Collections.singletonList(part)));
    }
}
