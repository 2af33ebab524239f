// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.SearchListResponse.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

public final class ad {
    final SearchListResponse real;

    public ad(SearchListResponse real) {
        this.real = real;
    }

    // getItems(); null stays null, as the real one gives it
    public final List<ae> a() {
        if (real.getItems() == null) {
            return null;
        }
        final List<ae> items = new ArrayList<ae>();
        for (SearchResult item : real.getItems()) {
            items.add(new ae(item));
        }
        return items;
    }
}
