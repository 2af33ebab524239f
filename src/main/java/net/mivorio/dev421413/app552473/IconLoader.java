/*
 * Holds the state that IconLoaderTask reads from its own thread: a drawable cache, a request
 * queue, a main-thread handler, and weak references to the context and to the icon TypedArray. The
 * array is obtained in the constructor and can be recycled and obtained again from the same
 * resource id through recycleIcons and reloadIcons.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {

    final IconLoaderTask loaderTask = new IconLoaderTask(this, (byte) 0);
    final DrawableCache cache;

    WeakReference<TypedArray> iconArrayRef = null;
    WeakReference<Context> contextRef = null;
    final ArrayList<IconRequest> requestQueue;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the loader must
     * be built on a thread with a looper for delivery tasks to run there.
     */
    final Handler mainHandler = new Handler();

    private int iconArrayResId = 0;
    Thread loaderThread = new Thread(loaderTask);

    IconLoader(final DrawableCache cache, final Context context) {
        this.cache = cache;
        requestQueue = new ArrayList<>();
        iconArrayResId = R.array.activity_000_icons;
        contextRef = new WeakReference<>(context);
        final Resources res = context.getResources();
        if (res != null) {
            iconArrayRef = new WeakReference<>(res.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Recycles the array only if it has not already been collected; the weak reference itself
     * stays set until reloadIcons replaces it.
     */
    public void recycleIcons() {
        if (iconArrayRef != null) {
            final TypedArray iconArray = iconArrayRef.get();
            if (iconArray != null) iconArray.recycle();
        }
    }

    public void reloadIcons(final Resources resources) {
        recycleIcons();
        // Reuses the resource id stored by the constructor, so a reload always yields the same
        // icon list.
        if (resources != null) iconArrayRef = new WeakReference<>(resources.obtainTypedArray(iconArrayResId));
    }

}
