/*
 * Background worker for ImageLoader that drains the owner's shared request queue in arrival order.
 * For each request it either posts delivery of an already cached bitmap or decodes the file from
 * the app's assets, caches it and posts delivery of the new drawable. Every callback runs through
 * the owner's main handler, never on this worker thread.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapLoaderTask implements Runnable {

    final ImageLoader owner;

    private BitmapLoaderTask(final ImageLoader owner) {
        super();
        this.owner = owner;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    BitmapLoaderTask(final ImageLoader owner, @SuppressWarnings("UnusedParameters") final byte v) {
        this(owner);
    }

    @Override
    public final void run() {
        //noinspection SynchronizeOnThis
        synchronized(this) {
            // Loops until the queue is empty, so requests added while a run is in progress are
            // served by the same run; ImageLoader starts a fresh thread only after this one ends.
            while (owner.requestQueue.size() > 0) {
                // Index 0 is the oldest entry, which gives first-in, first-out order.
                final BitmapRequest request = owner.requestQueue.remove(0);
                if (request == null) {
                    // A null entry ends the whole run, so any requests behind it stay queued until
                    // ImageLoader starts the worker again.
                    return;
                }
                // Check if its in the cache first
                if (owner.bitmapCache.hasBitmap(request.path) && owner.bitmapCache.getBitmap(request.path) != null) {
                    // The cache is checked for both key and value because a key can remain after
                    // its bitmap has been reclaimed.
                    owner.mainHandler.post(new BitmapDeliverTask(this, request));
                } else {
                    Context context = null;
                    Bitmap bmp = null;
                    // If the context has been collected, the request is already removed from the
                    // queue and no callback is ever made for it.
                    if (owner.contextRef != null) context = owner.contextRef.get();
                    if (context != null) {
                        try {
                            // The path is opened relative to the app's assets folder.
                            final InputStream ins = context.getResources().getAssets().open(request.path);
                            try {
                                bmp = ImageUtils.decodeSampledBitmap(ins);
                                if (bmp != null) {
                                    // Need to cache drawable
                                    owner.bitmapCache.putBitmap(request.path, bmp);
                                    final BitmapDrawable deliverDrawable = new BitmapDrawable(context.getResources(), bmp);
                                    // Deliver to image
                                    owner.mainHandler.post(new BitmapDrawableDeliverTask(this, request, deliverDrawable));
                                }
                            } finally {
                                // Closing in finally frees the stream even when decoding throws;
                                // an IOException from open or close drops this request without
                                // delivery.
                                ins.close();
                            }
                        } catch (IOException ioe) {
                            // ignored
                        }
                    }
                }

            }
        }

    }

}
