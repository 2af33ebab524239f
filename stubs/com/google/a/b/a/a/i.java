// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.services.youtube.model.ChannelListResponse.
package com.google.a.b.a.a;

import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.Channel;

import java.util.ArrayList;
import java.util.List;

public final class i {
    final ChannelListResponse real;

    public i(ChannelListResponse real) {
        this.real = real;
    }

    // getItems(); null stays null, as the real one gives it
    public final List<a> a() {
        if (real.getItems() == null) {
            return null;
        }
        final List<a> items = new ArrayList<a>();
        for (Channel item : real.getItems()) {
            items.add(new a(item));
        }
        return items;
    }
}
