// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.ResourceId.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.ResourceId;

public final class ac {
    final ResourceId real;

    ac(ResourceId real) {
        this.real = real;
    }

    // getVideoId()
    public final String a() {
        return real.getVideoId();
    }
}
