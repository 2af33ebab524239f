/*
 * Background worker for IconLoader that drains the owner's request queue in arrival order. A
 * request whose icon is already cached is delivered from the cache. Otherwise the drawable is read
 * from the owner's TypedArray, cached and then delivered, with each delivery posted to the owner's
 * main handler. If the weak reference to the array has been cleared, the array is first reloaded
 * from the context's resources.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {

    final IconLoader owner;

    private IconLoaderTask(final IconLoader owner) {
        super();
        this.owner = owner;
    }

    IconLoaderTask(final IconLoader owner, @SuppressWarnings("UnusedParameters") final byte v) {
        this(owner);
    }

    @Override
    public final void run() {
        //noinspection SynchronizeOnThis
        synchronized(this) {
            while (owner.requestQueue.size() > 0) {
                final IconRequest request = owner.requestQueue.remove(0);
                // Null entries are skipped and the loop continues, unlike BitmapLoaderTask, which
                // stops at a null entry.
                if (request != null) {
                    // Check if its in the cache first
                    if (owner.cache.hasIcon(request.iconId) && owner.cache.getIcon(request.iconId) != null) {
                        // Deliver
                        owner.mainHandler.post(new CachedIconDeliverTask(this, request));
                    } else {
                        Context context = null;
                        TypedArray iconArray = null;
                        if (owner.contextRef != null) context = owner.contextRef.get();
                        if (owner.iconArrayRef != null) iconArray = owner.iconArrayRef.get();
                        // Reloading needs a live context; without one, the request falls through
                        // the bounds check below and is dropped.
                        if (iconArray == null && context != null) {
                            owner.reloadIcons(context.getResources());
                            if (owner.iconArrayRef != null) iconArray = owner.iconArrayRef.get();
                        }
                        // The id must be non-negative, below 0xFFFFFF and within the array. For
                        // example, with 12 icons, ids 0 to 11 pass, while 12 or -1 are dropped
                        // without any callback.
                        if (context != null && iconArray != null && request != null && request.iconId >= 0 && request.iconId < 0xFFFFFF && request.iconId < iconArray.length()) {
                            try {
                                // A Resources.NotFoundException here is caught below, and the
                                // request ends with no delivery and nothing cached.
                                final Drawable deliverDrawable = iconArray.getDrawable(request.iconId);
                                if (deliverDrawable != null) {
                                    // Need to cache drawable
                                    owner.cache.putIcon(request.iconId, deliverDrawable);
                                    // Deliver to image
                                    owner.mainHandler.post(new IconDeliverTask(this, request, deliverDrawable));
                                }
                            } catch (Resources.NotFoundException nfe) {
                                // ignored
                            }
                        }
                    }
                }
            }
        }

    }

}
