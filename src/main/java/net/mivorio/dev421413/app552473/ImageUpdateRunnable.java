/*
 * Holds a bitmap-and-rotation request together with its target view and the animate flag, and
 * applies them when run.
 */
package net.mivorio.dev421413.app552473;

final class ImageUpdateRunnable implements Runnable {

    final RotatedBitmap request;
    final boolean animate;
    final ImageViewTouchBase base;
    
    ImageUpdateRunnable(ImageViewTouchBase base, RotatedBitmap request, boolean animate) {
        this.base = base;
        this.request = request;
        this.animate = animate;
    }
    
    @Override
    public final void run() {
        // The degrees are read from the request at run time, not when the runnable is built.
        base.setRotatedImage(request.bitmap, request.getDegrees(), animate);
    }

}
