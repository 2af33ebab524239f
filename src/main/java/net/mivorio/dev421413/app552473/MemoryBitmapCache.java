/*
 * HashMap-backed BitmapCache that holds bitmaps through soft references, so the garbage collector
 * may reclaim them under memory pressure while their keys stay in the map.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {

    private final HashMap <String, SoftReference<Bitmap>> map;

    public MemoryBitmapCache() {
        map = new HashMap<>();
    }

    @Override
    public Bitmap getBitmap(final String resourceId) {
        final SoftReference<Bitmap> bmpRef = map.get(resourceId);
        // Callers check hasBitmap first, as ImageLoader and BitmapLoaderTask do. A key that is
        // present can still yield null once its bitmap has been reclaimed.
        return bmpRef.get();
    }

    @Override
    public void putBitmap(final String resourceId, final Bitmap bmp) {
        map.put(resourceId, new SoftReference<>(bmp));
    }

    @Override
    public boolean hasBitmap(final String resourceId) {
        // Reports a key as present even after its bitmap has been reclaimed.
        return map.containsKey(resourceId);
    }
}
