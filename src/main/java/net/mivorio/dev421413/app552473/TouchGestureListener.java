package net.mivorio.dev421413.app552473;

final class TouchGestureListener extends GestureCallback {
    final MultiTouchGestureHandler owner;

    TouchGestureListener(MultiTouchGestureHandler handler) {
        this.owner = handler;
    }

    @Override
    public final boolean onGesture(TouchTracker tracker) {
        // A null listener here throws at onZoom below.
        OnZoomListener zoomListener = this.owner.gestureListener;

        // -1 marks scale as not yet computed. It is then taken as computeSpan() divided by
        // computePreviousSpan().
        if (tracker.scale == -1.0F) {
            tracker.scale = tracker.computeSpan() / tracker.computePreviousSpan();
        }

        return zoomListener.onZoom(tracker.scale, tracker.focusX, tracker.focusY);
    }
}
