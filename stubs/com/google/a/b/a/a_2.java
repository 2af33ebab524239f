// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real YouTube client, built from the builder b (YouTube's own constructor from a
// Builder isn't public).
package com.google.a.b.a;

import com.google.api.services.youtube.YouTube;

public final class a_2 {
    final YouTube real;

    public a_2(b builder) {
        real = builder.real.build();
    }

    // channels()
    public final c f() {
        return new c(real.channels());
    }

    // playlistItems()
    public final e g() {
        return new e(real.playlistItems());
    }

    // search()
    public final g h() {
        return new g(real.search());
    }
}
