// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.SearchResult.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.SearchResult;

public final class ae {
    final SearchResult real;

    ae(SearchResult real) {
        this.real = real;
    }

    // getId()
    public final ac a() {
        return new ac(real.getId());
    }

    // getSnippet()
    public final af b() {
        return new af(real.getSnippet());
    }
}
