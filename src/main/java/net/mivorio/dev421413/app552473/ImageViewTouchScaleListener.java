/*
 * Applies each pinch step to an ImageViewTouch. The step factor multiplies the current scale, the
 * product is clamped to 0.9 through max zoom, and the view is zoomed to that scale around the
 * pinch centre.
 */
package net.mivorio.dev421413.app552473;

final class ImageViewTouchScaleListener implements OnZoomListener {
    final ImageViewTouch view;

    private ImageViewTouchScaleListener(ImageViewTouch imageViewTouch) {
        this.view = imageViewTouch;
    }

    ImageViewTouchScaleListener(ImageViewTouch imageViewTouch, byte marker) {
        this(imageViewTouch);
    }

    @Override
    public final boolean onZoom(float scale, float centerX, float centerY) {
        view.userScaled = true;
        float oldScale = view.currentScale;

        // For example, a current scale of 2 and a step of 1.1 give 2.2.
        float deltaScale = oldScale * scale;
        deltaScale = Math.min(view.getMaxZoom(), Math.max(deltaScale, 0.9F));

        view.zoomTo(deltaScale, centerX, centerY);
        view.currentScale = Math.min(view.getMaxZoom(), Math.max(deltaScale, 0.9F));
        view.zoomDirection = 1;
        view.invalidate();
        return true;
    }
}
