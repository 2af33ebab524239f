/*
 * Runnable posted to the main handler that looks the request's path up in the owner's bitmap cache
 * again and hands the result to the request's callback.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliverTask implements Runnable {

    final BitmapLoaderTask task;
    final BitmapRequest request;

    BitmapDeliverTask(final BitmapLoaderTask task, final BitmapRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void run() {
        if (request.callback != null) {
            // The bitmap is read at run time rather than passed in, so if the cache returns null
            // by then, the callback is not called.
            final Bitmap cachedBitmap = task.owner.bitmapCache.getBitmap(request.path);
            if (cachedBitmap != null) request.callback.onBitmapLoaded(new BitmapDrawable(cachedBitmap));
        }
    }
}
