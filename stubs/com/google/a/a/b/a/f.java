// Stand-in naming layer: the renamed Google API client type that YouTubeFeedLoader calls,
// here a thin holder of the real com.google.api.client.http.javanet.NetHttpTransport.
package com.google.a.a.b.a;

import com.google.api.client.http.javanet.NetHttpTransport;

public final class f {
    public final NetHttpTransport real = new NetHttpTransport();
}
