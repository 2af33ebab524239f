// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.PlaylistItem.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.PlaylistItem;

public final class w {
    final PlaylistItem real;

    w(PlaylistItem real) {
        this.real = real;
    }

    // getSnippet()
    public final z a() {
        return new z(real.getSnippet());
    }
}
