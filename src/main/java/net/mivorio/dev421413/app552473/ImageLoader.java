/*
 * Front end for loading bitmaps from assets without blocking the caller. load returns a cached
 * drawable at once, or queues a request and makes sure a worker thread running BitmapLoaderTask is
 * alive to serve it. The worker reads this object's queue, cache, handler and weak context
 * directly.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {

    final BitmapCache bitmapCache;
    private final BitmapLoaderTask loaderTask = new BitmapLoaderTask(this, (byte) 0);
    WeakReference<Context> contextRef = null;
    final ArrayList<BitmapRequest> requestQueue;

    /**
     * Created without a looper argument, so it posts to the looper of the thread that called
     * create.
     */
    final Handler mainHandler = new Handler();
    private Thread loaderThread = new Thread(loaderTask);
    final static String TAG = ImageLoader.class.getName();

    private ImageLoader(final BitmapCache bitmapCache, final Context context) {
        this.bitmapCache = bitmapCache;
        requestQueue = new ArrayList<>();
        contextRef = new WeakReference<>(context);
    }

    /**
     * Always backs the loader with a MemoryBitmapCache of soft references.
     */
    public static ImageLoader create(final Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    /**
     * Returns the drawable when the cache already holds the bitmap, and then the callback is not
     * called. Otherwise it returns null and the result arrives later through the callback on the
     * main handler.
     */
    public final BitmapDrawable load(final String path, final BitmapCallback callback) {
        BitmapDrawable loadedDrawable = null;
        if (bitmapCache.hasBitmap(path)) {
            final Bitmap bitmap = bitmapCache.getBitmap(path);
            if (bitmap != null) loadedDrawable = new BitmapDrawable(bitmap);
        }
        if (loadedDrawable == null) {
            final BitmapRequest bitmapRequest = new BitmapRequest(this, path, callback);
            requestQueue.add(bitmapRequest);
            // A Thread can be started only once, so a finished worker is replaced by a new thread
            // on the same task. A worker that is still running picks up the new request in its
            // loop.
            if (loaderThread.getState() == Thread.State.NEW)
                loaderThread.start();
            else if (loaderThread.getState() == Thread.State.TERMINATED) {
                loaderThread = new Thread(loaderTask);
                loaderThread.start();
            }
        }
        return loadedDrawable;
    }

}
