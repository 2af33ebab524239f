/*
 * Turns gestures on an ImageViewTouch into zoom, pan and click actions, reading and writing the
 * view's scale state. Double tap zooms toward a computed scale around the tap point. Fling and
 * scroll move the image only for single-finger input outside a pinch. Long press fires only before
 * the user has pinch-scaled.
 */
package net.mivorio.dev421413.app552473;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    ImageViewTouchGestureListener(ImageViewTouch imageViewTouch) {
        this.view = imageViewTouch;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        float scale = view.getScale();
        float targetScale = view.computeDoubleTapScale(scale, view.getMaxZoom());
        // The target is clamped to the range 0.9 to max zoom: a computed 0.5 becomes 0.9, and 4
        // becomes 3 when max zoom is 3.
        targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9F));
        view.currentScale = targetScale;
        // currentScale is stored before the animation starts, so later pinch steps build on the
        // target value rather than on an intermediate frame.
        view.zoomToAnimated(view.currentScale, e.getX(), e.getY(), 200.0F);
        view.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
            return false;
        if (view.scaleDetector.isScaling())
            return false;

        // The scroll uses a third of the fling velocity, so 1200 px/s on X becomes 400.
        view.scrollByVelocity(velocityX / 3, velocityY / 3);
        view.invalidate();
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // userScaled is set by the pinch listener, so once the user has pinched, long press no
        // longer triggers a long click.
        if (!view.userScaled) {
            view.performLongClick();
            ImageViewTouch.onLongPressHandled();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null)
            return false;
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
            return false;
        if (view.scaleDetector.isScaling())
            return false;
        // At a scale of exactly 1 no panning happens and the drag is reported as not handled.
        if (view.getScale() == 1f)
            return false;
        // GestureDetector gives distances as previous minus current position, so they are negated
        // to move the image with the finger.
        view.panBy(-distanceX, -distanceY);
        view.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // If a click listener handled the tap, the event is consumed here.
        if (view.performClick())
            return true;
        return super.onSingleTapConfirmed(e);
    }
}
