package net.mivorio.dev421413.app552473;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {

	Bitmap bitmap;
	int degrees;
	int width;
	int height;
	int rotatedWidth;
	int rotatedHeight;

	public RotatedBitmap(Bitmap bitmap, int degrees) {
		// Java's % keeps the sign, so 450 becomes 90 and -90 stays -90.
		this.degrees = degrees % 360;
		setBitmap( bitmap );
	}

	/**
	 * @return the rotation degrees for this RotatedBitmap
	 */
	public final int getDegrees() {
		return degrees % 360;
	}

	/**
	 * changes the bitmap for an existing Rotation object. This causes the rotation
	 * bounds to recompute.
	 */
	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// A null bitmap keeps the previous width, height and rotated bounds.
		if ( this.bitmap != null ) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			computeRotatedBounds();
		}
	}

	final void computeRotatedBounds() {
		Matrix rotate = new Matrix();
		rotate.preTranslate( -(width / 2), -(height / 2) );
		rotate.postRotate( degrees );
		rotate.postTranslate( width / 2, width / 2 );

		RectF rotationRect = new RectF( 0, 0, width, height );
		rotate.mapRect( rotationRect );

		// The size of the rotated rectangle's bounding box, unaffected by translation. For
		// example, 100x50 at 90 degrees gives 50x100.
		rotatedWidth = (int) rotationRect.width();
		rotatedHeight = (int) rotationRect.height();
	}
}
