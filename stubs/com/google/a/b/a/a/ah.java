// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.ThumbnailDetails.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.ThumbnailDetails;

public final class ah {
    final ThumbnailDetails real;

    ah(ThumbnailDetails real) {
        this.real = real;
    }

    // getDefault()
    public final ag a() {
        return new ag(real.getDefault());
    }
}
