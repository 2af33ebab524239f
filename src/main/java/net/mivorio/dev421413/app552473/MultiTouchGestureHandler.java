/*
 * Detects two-finger scale gestures from raw touch events by driving a TouchTracker, whose
 * callback reports zooms to this handler's listener. A second pointer going down starts tracking.
 * If either pointer lies within edgeSlop of a screen edge, the gesture is held as sloppy, with the
 * focus on the inner pointer, until a move brings both pointers inside. Once the gesture is in
 * progress, move events go to the tracker's listener, and a cancel or a pointer-up resets the
 * tracker. isScaling reports the tracker's inProgress flag.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

final class MultiTouchGestureHandler extends GestureHandlerBase {
    /**
     * Shared gesture state, read and written field by field here; its listener is the
     * TouchGestureListener created for this handler.
     */
    private TouchTracker tracker;

    public MultiTouchGestureHandler(Context context) {
        this.tracker = new TouchTracker(context, new TouchGestureListener(this));
    }

    @Override
    public final boolean isScaling() {
        // Reports the tracker's inProgress flag, which this class sets when a two-pointer gesture
        // becomes active.
        return this.tracker.inProgress;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Chooses which pointer's view-local position becomes the focus when one pointer lifts; it
        // switches to 1 only when pointer 0 is the one going up.
        int pointerIndex = 0;
        // getAction() keeps the pointer index in bits 8-15, so the pointer actions below are those
        // of pointers 0 and 1. Pointers with index 2 or more match none of these.
        int action = event.getAction();
        if (!tracker.inProgress) {
            // The else branch runs only for a pointer-down while at least two pointers are down;
            // before a gesture starts, every other event can only update a sloppy gesture.
            if (action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_2_DOWN || event.getPointerCount() < 2) {
                if (action == MotionEvent.ACTION_MOVE && tracker.sloppyGesture) {
                    float edgeSlop = tracker.edgeSlop;
                    float rightSlopEdge = tracker.rightSlopEdge;
                    float bottomSlopEdge = tracker.bottomSlopEdge;
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    float secondRawX = TouchTracker.getSecondRawX(event);
                    float secondRawY = TouchTracker.getSecondRawY(event);
                    // A pointer counts as outside when its raw screen position is within edgeSlop
                    // of any edge. Example: a width of 1080 and an edgeSlop of 20 give a
                    // rightSlopEdge of 1060, so rawX 1070 is outside.
                    boolean firstOutside = rawX < edgeSlop || rawY < edgeSlop || rawX > rightSlopEdge || rawY > bottomSlopEdge;
                    boolean secondOutside = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightSlopEdge || secondRawY > bottomSlopEdge;
                    // With both pointers outside, the focus is -1,-1; with one outside, the focus
                    // follows the other pointer's view-local position; with both inside, the
                    // sloppy state ends and the gesture starts.
                    if (firstOutside && secondOutside) {
                        tracker.focusX = -1.0F;
                        tracker.focusY = -1.0F;
                    } else if (firstOutside) {
                        tracker.focusX = event.getX(1);
                        tracker.focusY = event.getY(1);
                    } else if (secondOutside) {
                        tracker.focusX = event.getX(0);
                        tracker.focusY = event.getY(0);
                    } else {
                        tracker.sloppyGesture = false;
                        tracker.inProgress = true;
                    }
                } else if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_2_UP) && tracker.sloppyGesture) {
                    // The pointer index sits in bits 8-15. ACTION_POINTER_2_UP carries index 1, so
                    // pointer 1 has lifted and the focus stays on pointer 0.
                    if ((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                        pointerIndex = 1;
                    }
                    tracker.focusX = event.getX(pointerIndex);
                    tracker.focusY = event.getY(pointerIndex);
                }
            } else {
                // A second pointer went down; pointers inside the screen-edge slop make the gesture sloppy.
                DisplayMetrics displayMetrics = tracker.context.getResources().getDisplayMetrics();
                // The slop edges are recomputed from the current display size at each new
                // two-pointer start, so a changed display size is picked up.
                tracker.rightSlopEdge = displayMetrics.widthPixels - tracker.edgeSlop;
                tracker.bottomSlopEdge = displayMetrics.heightPixels - tracker.edgeSlop;
                tracker.reset();
                // obtain makes a copy owned here, because the passed event may be reused after
                // this call; the copy is recycled when a later move replaces it.
                tracker.previousEvent = MotionEvent.obtain(event);
                tracker.timeDelta = 0L;
                tracker.setContext(event);
                float edgeSlop = tracker.edgeSlop;
                float rightSlopEdge = tracker.rightSlopEdge;
                float bottomSlopEdge = tracker.bottomSlopEdge;
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                float secondRawX = TouchTracker.getSecondRawX(event);
                float secondRawY = TouchTracker.getSecondRawY(event);
                boolean firstOutside = rawX < edgeSlop || rawY < edgeSlop || rawX > rightSlopEdge || rawY > bottomSlopEdge;
                boolean secondOutside = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightSlopEdge || secondRawY > bottomSlopEdge;
                // The outside rules are the same as on move, but here any outside pointer marks
                // the gesture sloppy instead of starting it.
                if (firstOutside && secondOutside) {
                    tracker.focusX = -1.0F;
                    tracker.focusY = -1.0F;
                    tracker.sloppyGesture = true;
                } else if (firstOutside) {
                    tracker.focusX = event.getX(1);
                    tracker.focusY = event.getY(1);
                    tracker.sloppyGesture = true;
                } else if (secondOutside) {
                    tracker.focusX = event.getX(0);
                    tracker.focusY = event.getY(0);
                    tracker.sloppyGesture = true;
                } else {
                    tracker.inProgress = true;
                }
            }
        } else {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    tracker.setContext(event);
                    // A move reaches the listener only when its pressure stays above 67% of the
                    // previous event's pressure. previousEvent advances only if the listener
                    // returns true, so the next move is compared with the last accepted one.
                    // Example: a previous pressure of 0.9 and a current one of 0.5 give 0.56, so
                    // the move is ignored.
                    if (tracker.currentPressure / tracker.previousPressure > 0.67F && tracker.listener.onGesture(tracker)) {
                        tracker.previousEvent.recycle();
                        tracker.previousEvent = MotionEvent.obtain(event);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tracker.reset();
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    // Before the reset, the focus moves to the pointer that stays down, using the
                    // same index rule as in the sloppy case.
                    tracker.setContext(event);
                    if ((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0) {
                        pointerIndex = 1;
                    }
                    tracker.focusX = event.getX(pointerIndex);
                    tracker.focusY = event.getY(pointerIndex);
                    tracker.reset();
                    break;
                // ACTION_DOWN, ACTION_UP and any other action leave the tracker unchanged here.
                default:
                    break;
            }
        }
        // Every event is reported as consumed, whichever branch ran.
        return true;
    }
}
