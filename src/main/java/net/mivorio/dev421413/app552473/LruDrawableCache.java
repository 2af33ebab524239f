/*
 * Implements DrawableCache on top of Picasso's LruCache. Icons are stored as bitmaps under the
 * decimal string of their index, for example index 7 under key "7", and are wrapped back into
 * BitmapDrawables on read, using resources from a weakly held context.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {

    private final LruCache lruCache;

    private WeakReference<Context> contextRef = null;

    public LruDrawableCache(final Context context) {
        lruCache = new LruCache(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getIcon(final int iconIndex) {
        final String key = Integer.toString(iconIndex);
        final Bitmap cachedBitmap = lruCache.get(key);
        Context context = null;
        Resources resources = null;
        if (contextRef != null) context = contextRef.get();
        if (context != null) resources = context.getResources();

        // Returns null when the context has been collected, even though the bitmap is still cached
        // and hasIcon would report true.
        return cachedBitmap != null && resources != null ? new BitmapDrawable(resources, cachedBitmap) : null;
    }

    @Override
    public void putIcon(final int iconIndex, final Drawable drawable) {

        Bitmap bmp = null;

        // A BitmapDrawable's own bitmap is stored directly; other drawables are rendered into a
        // new bitmap first.
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) drawable).getBitmap();
        } else {
            final int w = drawable.getIntrinsicWidth();
            // Non-positive intrinsic sizes are clamped to 1. A drawable that reports -1 for width
            // and height, for example, is rendered into a 1x1 bitmap.
            final int wpx = w > 0 ? w : 1;
            final int h = drawable.getIntrinsicHeight();
            final int hpx = h > 0 ? h : 1;

            bmp = Bitmap.createBitmap(wpx, hpx, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bmp);
            // Bounds are set to the whole canvas so the drawable fills the bitmap when drawn.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (null != bmp) {
            final String key = Integer.toString(iconIndex);
            lruCache.set(key, bmp);
        }
    }

    @Override
    public boolean hasIcon(final int iconIndex) {
        final String key = Integer.toString(iconIndex);
        final Bitmap cachedBitmap = lruCache.get(key);
        return cachedBitmap != null;
    }
}
