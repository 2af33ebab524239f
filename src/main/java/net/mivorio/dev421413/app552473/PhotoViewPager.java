/*
 * Records which page's ImageView is on screen. setImageShown(image, true) stores that image, and a
 * hide clears it only when the same image is still stored, so a late hide from an older page
 * cannot erase a newer one.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The gallery's pager. Its pages tell it, through PhotoLoadingHelper, which photo is on screen, so
 * the gallery can act on that photo.
 */
public final class PhotoViewPager extends ViewPager {

    /** The photo of the current page, or null while none is shown. */
    ImageView shownImage;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setImageShown(ImageView image, boolean shown) {
        if (shown) {
            shownImage = image;
        } else if (shownImage == image) {
            // The old page is hidden before the new one is shown, so only its own hide clears it.
            shownImage = null;
        }
    }
}
