/*
 * Main-thread runnable that reads an icon from the owner's drawable cache by the request's id and
 * passes it to the request's target if the cache still returns one.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.Drawable;

final class CachedIconDeliverTask implements Runnable {

    final IconLoaderTask task;
    final IconRequest request;

    CachedIconDeliverTask(final IconLoaderTask task, final IconRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void run() {
        if (request.target != null) {
            final Drawable cachedDrawable = task.owner.cache.getIcon(request.iconId);
            if (cachedDrawable != null) request.target.onDrawableLoaded(cachedDrawable);
        }
    }
}
