// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here the real YouTube.Builder. The system property youtube.root.url, when set, replaces the
// client's root URL (so the app can be pointed at the stand-in server in stubs/youtube/standin).
package com.google.a.b.a;

import com.google.api.services.youtube.YouTube;

public final class b {
    final YouTube.Builder real;

    public b(com.google.a.a.b.a.f transport, com.google.a.a.c.a.a jsonFactory, final com.google.a.a.b.t initializer) {
        real = new YouTube.Builder(transport.real, jsonFactory.real,
                request -> initializer.a(new com.google.a.a.b.r(request)));
        final String rootUrl = System.getProperty("youtube.root.url");
        if (rootUrl != null) {
            real.setRootUrl(rootUrl);
        }
    }

    // setApplicationName(name)
    public final b g(String name) {
        real.setApplicationName(name);
        return this;
    }
}
