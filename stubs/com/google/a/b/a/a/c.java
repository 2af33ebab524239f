// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.ChannelContentDetails.RelatedPlaylists.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.ChannelContentDetails;

public final class c {
    final ChannelContentDetails.RelatedPlaylists real;

    c(ChannelContentDetails.RelatedPlaylists real) {
        this.real = real;
    }

    // getUploads()
    public final String a() {
        return real.getUploads();
    }
}
