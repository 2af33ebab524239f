/*
 * Runnable posted to the main handler that passes an already decoded drawable to the request's
 * callback, and does nothing when the callback is null.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDrawableDeliverTask implements Runnable {

    final BitmapLoaderTask task;
    final BitmapRequest request;
    final BitmapDrawable drawable;

    BitmapDrawableDeliverTask(final BitmapLoaderTask task, final BitmapRequest request, final BitmapDrawable drawable) {
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (request.callback != null) {
            request.callback.onBitmapLoaded(drawable);
        }
    }
}
