// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.SearchResultSnippet.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.SearchResultSnippet;

public final class af {
    final SearchResultSnippet real;

    af(SearchResultSnippet real) {
        this.real = real;
    }

    // getDescription()
    public final String a() {
        return real.getDescription();
    }

    // getPublishedAt()
    public final com.google.a.a.f.l b() {
        return new com.google.a.a.f.l(real.getPublishedAt());
    }

    // getThumbnails()
    public final ah c() {
        return new ah(real.getThumbnails());
    }

    // getTitle()
    public final String g() {
        return real.getTitle();
    }
}
