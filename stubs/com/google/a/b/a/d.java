// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real YouTube.Channels.List request.
package com.google.a.b.a;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.youtube.YouTube;

import java.io.IOException;

public final class d {
    final YouTube.Channels.List real;

    d(YouTube.Channels.List real) {
        this.real = real;
    }

    // setFields
    public final void a(String fields) {
        real.setFields(fields);
    }

    // setKey
    public final void b(String key) {
        real.setKey(key);
    }

    // setForUsername
    public final void c(String forUsername) {
        real.setForUsername(forUsername);
    }

    // execute(); the API's error reply comes out as the renamed exception the loader catches
    public final com.google.a.b.a.a.i b() throws IOException {
        try {
            return new com.google.a.b.a.a.i(real.execute());
        }
        catch (GoogleJsonResponseException e) {
            throw new com.google.a.a.a.a.c(e);
        }
    }
}
