// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.PlaylistItemListResponse.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public final class y {
    final PlaylistItemListResponse real;

    public y(PlaylistItemListResponse real) {
        this.real = real;
    }

    // getItems(); null stays null, as the real one gives it
    public final List<w> a() {
        if (real.getItems() == null) {
            return null;
        }
        final List<w> items = new ArrayList<w>();
        for (PlaylistItem item : real.getItems()) {
            items.add(new w(item));
        }
        return items;
    }
}
