// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here a thin holder of the real com.google.api.client.http.HttpRequest.
package com.google.a.a.b;

import com.google.api.client.http.HttpRequest;

public final class r {
    public final HttpRequest real;

    public r(HttpRequest real) {
        this.real = real;
    }
}
