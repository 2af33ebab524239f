// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.Channel.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.Channel;

public final class a {
    final Channel real;

    a(Channel real) {
        this.real = real;
    }

    // getContentDetails()
    public final b a() {
        return new b(real.getContentDetails());
    }
}
