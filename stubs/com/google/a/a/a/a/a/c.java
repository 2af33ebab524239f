// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real GoogleJsonResponseException (an IOException), rethrown by the request stubs' b().
package com.google.a.a.a.a;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import java.io.IOException;

public final class c extends IOException {
    final GoogleJsonResponseException real;

    public c(GoogleJsonResponseException real) {
        super(real);
        this.real = real;
    }

    // getDetails()
    public final a a() {
        return new a(real.getDetails());
    }
}
