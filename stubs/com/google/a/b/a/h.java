// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real YouTube.Search.List request.
package com.google.a.b.a;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.youtube.YouTube;

import java.io.IOException;
import java.util.Collections;

public final class h {
    final YouTube.Search.List real;

    h(YouTube.Search.List real) {
        this.real = real;
    }

    // setFields
    public final void a(String fields) {
        real.setFields(fields);
    }

    // setMaxResults
    public final void a(Long maxResults) {
        real.setMaxResults(maxResults);
    }

    // setKey
    public final void b(String key) {
        real.setKey(key);
    }

    // setType: the real one takes a list of types
    public final void c(String type) {
        real.setType(Collections.singletonList(type));
    }

    // setQ
    public final void f(String q) {
        real.setQ(q);
    }

    // execute(); the API's error reply comes out as the renamed exception the loader catches
    public final com.google.a.b.a.a.ad b() throws IOException {
        try {
            return new com.google.a.b.a.a.ad(real.execute());
        }
        catch (GoogleJsonResponseException e) {
            throw new com.google.a.a.a.a.c(e);
        }
    }
}
