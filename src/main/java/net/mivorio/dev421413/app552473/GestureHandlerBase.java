/*
 * Common type for touch handlers that detect scaling; it holds the zoom listener that their
 * gesture callbacks report to.
 */
package net.mivorio.dev421413.app552473;

import android.view.MotionEvent;

public abstract class GestureHandlerBase {
    OnZoomListener gestureListener;
    public abstract boolean onTouchEvent(MotionEvent event);
    public abstract boolean isScaling();
}
