/*
 * Main-thread runnable that hands a freshly loaded icon drawable to the request's target, and does
 * nothing when the target is null.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.Drawable;

final class IconDeliverTask implements Runnable {

    final IconLoaderTask task;
    final IconRequest request;
    final Drawable drawable;

    IconDeliverTask(final IconLoaderTask task, final IconRequest request, final Drawable drawable) {
        this.task = task;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (request.target != null) request.target.onDrawableLoaded(drawable);
    }
}
