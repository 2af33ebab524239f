// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.client.googleapis.json.GoogleJsonError.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.a.a.a;

import com.google.api.client.googleapis.json.GoogleJsonError;

import java.util.ArrayList;
import java.util.List;

public final class a {
    final GoogleJsonError real;

    a(GoogleJsonError real) {
        this.real = real;
    }

    // getErrors()
    public final List<b> a() {
        final List<b> errors = new ArrayList<b>();
        for (GoogleJsonError.ErrorInfo info : real.getErrors()) {
            errors.add(new b(info));
        }
        return errors;
    }

    // getCode()
    public final int b() {
        return real.getCode();
    }

    // getMessage()
    public final String c() {
        return real.getMessage();
    }
}
