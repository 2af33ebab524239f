package net.mivorio.dev421413.app552473;

final class NoOpRequestInitializer implements com.google.a.a.b.t {
    final YouTubeFeedLoader loader;

    NoOpRequestInitializer(YouTubeFeedLoader loader) {
        this.loader = loader;
    }

    /**
     * Empty body: requests go out without any extra setup.
     */
    @Override
    public final void a(com.google.a.a.b.r request) {
    }
}
