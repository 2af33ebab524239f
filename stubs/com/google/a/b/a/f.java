// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real YouTube.PlaylistItems.List request.
package com.google.a.b.a;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.services.youtube.YouTube;

import java.io.IOException;

public final class f {
    final YouTube.PlaylistItems.List real;

    f(YouTube.PlaylistItems.List real) {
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

    // setPlaylistId
    public final void c(String playlistId) {
        real.setPlaylistId(playlistId);
    }

    // execute(); the API's error reply comes out as the renamed exception the loader catches
    public final com.google.a.b.a.a.y b() throws IOException {
        try {
            return new com.google.a.b.a.a.y(real.execute());
        }
        catch (GoogleJsonResponseException e) {
            throw new com.google.a.a.a.a.c(e);
        }
    }
}
