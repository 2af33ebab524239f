/*
 * Gesture handler backed by Android's ScaleGestureDetector. Touch events go straight to the
 * detector, which reports scale changes to a ZoomGestureListener bound to this handler, and the
 * scaling state is read back from the detector.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

final class ScaleGestureHandler extends GestureHandlerBase {
    private ScaleGestureDetector scaleDetector;

    public ScaleGestureHandler(Context context) {
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
    }

    @Override
    public final boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.scaleDetector.onTouchEvent(event);
    }
}
