/*
 * Handed to the YouTube client builder; initialize leaves every HTTP request as the client built
 * it.
 */
package net.mivorio.dev421413.app552473;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

final class NoOpRequestInitializer implements HttpRequestInitializer {
    final YouTubeFeedLoader loader;

    NoOpRequestInitializer(YouTubeFeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void initialize(HttpRequest request) {
    }
}
