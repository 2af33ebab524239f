package net.mivorio.dev421413.app552473;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/** Checks the tag to validate whether this image is still in a view */
public final class TagCheckingImageCallback implements BitmapCallback {
    /**
     * A soft reference keeps a pending load from holding the view alive after it is gone.
     */
    private final SoftReference<ImageView> imageRef;
    private final String expectedTag;

    /**
     * Create TagCheckingImageCallback
     * 
     * @param image
     *            - the hosting image
     * @param expectedTag
     *            - tag expected to be matched
     */
    public TagCheckingImageCallback(ImageView image, String expectedTag) {
        this.imageRef = new SoftReference<ImageView>(image);
        this.expectedTag = expectedTag;
    }

    /**
     * Sets the loaded bitmap on the image if its tag still matches the
     * expected tag
     * 
     * @param bitmap
     *            - the loaded bitmap
     */
    @Override
    public final void onBitmapLoaded(BitmapDrawable bitmap) {
        ImageView image = imageRef.get();
        // only set the image if it is still in the view that we expect
        if (image != null) {
            Object tag = image.getTag();
            if (tag != null && (tag instanceof String)) {
                String tagStr = (String)tag;
                // The tag match ignores case. A view that now shows another image, or has a
                // non-string or null tag, is left untouched.
                if (tagStr == null || tagStr.equalsIgnoreCase(expectedTag)) {
                    image.setImageDrawable(bitmap);
                    /*
                     * clear the tag so the image is set only once
                     */
                    image.setTag(null);
                }
            }
        }
    }
}
