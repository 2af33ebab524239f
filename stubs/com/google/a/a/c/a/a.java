// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here a thin holder of the real com.google.api.client.json.gson.GsonFactory.
package com.google.a.a.c.a;

import com.google.api.client.json.gson.GsonFactory;

public final class a {
    public final GsonFactory real = new GsonFactory();
}
