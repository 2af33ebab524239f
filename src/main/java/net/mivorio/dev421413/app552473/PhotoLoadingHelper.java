/*
 * Tells a PhotoViewPager when one image view is shown or hidden, holding that view weakly so it
 * can still be collected.
 */
package net.mivorio.dev421413.app552473;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PhotoLoadingHelper {

	private WeakReference<ImageView> imageRef = null;
	PhotoViewPager pager = null;

	public PhotoLoadingHelper(PhotoViewPager pager) {
		this.pager = pager;
		// Makes imageRef non-null from the start; getImage then returns null until a real view is
		// set.
		setImage( null );
	}

	private ImageView getImage() {
		if ( imageRef != null ) return imageRef.get();
		return null;
	}

	public final void notifyDisplayed() {
		ImageView image = getImage();
		// Does nothing once the view has been collected or when no pager was given.
		if ( image != null && pager != null ) pager.setImageShown( image, true );
	}

	public final void setImage(ImageView view) {
		imageRef = new WeakReference<ImageView>( view );
	}

	public final void notifyHidden() {
		ImageView image = getImage();
		if ( image != null && pager != null ) pager.setImageShown( image, false );
	}
}
