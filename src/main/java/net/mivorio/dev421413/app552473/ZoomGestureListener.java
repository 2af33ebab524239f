/*
 * Forwards each pinch-scale event to the owner's OnZoomListener, passing the scale factor and
 * focus point.
 */
package net.mivorio.dev421413.app552473;

import android.view.ScaleGestureDetector;

final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ScaleGestureHandler owner;

    ZoomGestureListener(ScaleGestureHandler scaleGestureHandler) {
        this.owner = scaleGestureHandler;
    }

    /**
     * gestureListener is read on every event and must be non-null. Its return value tells the
     * detector whether it handled the event.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        OnZoomListener zoomListener = this.owner.gestureListener;
        return zoomListener.onZoom(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
    }
}
