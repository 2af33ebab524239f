/*
 * Delivers a drawable to an ImageView only while the view still carries the expected integer tag,
 * so a view whose tag has changed since the request keeps its current image.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class TagCheckedImageTarget implements DrawableCallback {

    /**
     * A soft reference lets the view be reclaimed before a late delivery arrives; in that case the
     * drawable is dropped.
     */
    private final SoftReference<ImageView> viewRef;
    private final int tagId;

    public TagCheckedImageTarget(final ImageView image, final int tagId) {
        this.viewRef = new SoftReference<>(image);
        this.tagId = tagId;
    }

    @Override
    public final void onDrawableLoaded(final Drawable drawable) {
        final ImageView image = viewRef.get();
        if (image != null) {
            final Object tagObject = image.getTag();

            if (tagObject != null && tagObject instanceof Integer && (int) tagObject == tagId) {
                // The tag is cleared before the image is set, so a second delivery with the same
                // id is ignored.
                image.setTag(null);
                image.setImageDrawable(drawable);
            }
        }
    }
}
