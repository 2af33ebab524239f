// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.Thumbnail.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.Thumbnail;

public final class ag {
    final Thumbnail real;

    ag(Thumbnail real) {
        this.real = real;
    }

    // getUrl()
    public final String a() {
        return real.getUrl();
    }
}
