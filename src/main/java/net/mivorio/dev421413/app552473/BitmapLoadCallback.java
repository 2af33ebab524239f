/*
 * Puts a loaded bitmap into an image view, but only if that view is still tagged with the same
 * image URL this callback was created for.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

/**
 * Called after the bitmap has been loaded
 */
public final class BitmapLoadCallback implements BitmapCallback {

	private final String expectedTag;
	/**
	 * Soft reference, so a pending load does not keep the view alive; if the view has been
	 * collected, the bitmap is dropped.
	 */
	private final SoftReference<PhotoPagerImageView> viewRef;

	public BitmapLoadCallback(PhotoPagerImageView imageView, String imageUrl) {
		viewRef = new SoftReference<PhotoPagerImageView>( imageView );
		expectedTag = imageUrl;
	}

	@Override public final void onBitmapLoaded(BitmapDrawable bitmapDrawable) {
		PhotoPagerImageView imageView = viewRef.get();
		if ( imageView != null ) {
			Object tag = imageView.getTag();
			if ( tag != null && tag instanceof String ) {
				String actualTag = (String) tag;
				boolean equalTags = actualTag != null ? actualTag.equalsIgnoreCase( expectedTag ) : true;
				// Matching ignores case. Clearing the tag afterwards means a second delivery for
				// this view fails the tag check and changes nothing.
				if ( equalTags ) {
					imageView.setImageBitmapReset( bitmapDrawable.getBitmap() );
					imageView.setTag( null );
				}
			}
		}
	}
}
