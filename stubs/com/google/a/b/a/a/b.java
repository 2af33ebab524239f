// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.ChannelContentDetails.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.ChannelContentDetails;

public final class b {
    final ChannelContentDetails real;

    b(ChannelContentDetails real) {
        this.real = real;
    }

    // getRelatedPlaylists()
    public final c a() {
        return new c(real.getRelatedPlaylists());
    }
}
