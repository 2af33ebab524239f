// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real com.google.api.client.http.HttpRequestInitializer (initialize is a).
package com.google.a.a.b;

public interface t {
    void a(r request);
}
