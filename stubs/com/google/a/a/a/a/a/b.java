// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real GoogleJsonError.ErrorInfo.
package com.google.a.a.a.a;

import com.google.api.client.googleapis.json.GoogleJsonError;

public final class b {
    final GoogleJsonError.ErrorInfo real;

    b(GoogleJsonError.ErrorInfo real) {
        this.real = real;
    }

    // getReason()
    public final String a() {
        return real.getReason();
    }
}
