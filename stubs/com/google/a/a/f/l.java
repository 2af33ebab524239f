// Stand-in naming layer: a renamed Google API client type that YouTubeFeedLoader reaches through
// a snippet's published-at, here the real com.google.api.client.util.DateTime.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.a.f;

import com.google.api.client.util.DateTime;

public final class l {
    final DateTime real;

    public l(DateTime real) {
        this.real = real;
    }

    // toStringRfc3339(), e.g. 2014-01-02T03:04:05.000Z
    public final String a() {
        return real.toStringRfc3339();
    }
}
