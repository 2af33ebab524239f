/*
 * A zoomable gallery photo; setImageBitmapReset shows a new bitmap unrotated at scale 1, so the
 * previous page's zoom is not carried over.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The zoomable photo of a gallery page.
 */
public final class PhotoPagerImageView extends ImageViewTouch {

	public PhotoPagerImageView(Context context, AttributeSet attrs) {
		super( context, attrs );
	}

	/** Shows the bitmap fitted to the view, any zoom dropped. */
	public final void setImageBitmapReset( Bitmap bitmap ) {
		currentScale = 1F;
		setRotatedImage( bitmap, 0, false );
	}
}
