// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.PlaylistItemSnippet.
// Its name is ours: the loader only chains through it, so the first commit never names it.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.PlaylistItemSnippet;

public final class z {
    final PlaylistItemSnippet real;

    z(PlaylistItemSnippet real) {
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

    // getResourceId()
    public final ac c() {
        return new ac(real.getResourceId());
    }

    // getThumbnails()
    public final ah g() {
        return new ah(real.getThumbnails());
    }

    // getTitle()
    public final String h() {
        return real.getTitle();
    }
}
