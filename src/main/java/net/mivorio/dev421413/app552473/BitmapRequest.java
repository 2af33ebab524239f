/*
 * Immutable record of one bitmap load: the asset path to read, the callback to notify, and the
 * loader that created it.
 */
package net.mivorio.dev421413.app552473;

final class BitmapRequest {

    final ImageLoader loader;

    public final String path;
    public final BitmapCallback callback;

    public BitmapRequest(final ImageLoader loader, final String path, final BitmapCallback callback) {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }

}
