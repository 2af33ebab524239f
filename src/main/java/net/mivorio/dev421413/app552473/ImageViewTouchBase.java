/*
 * Keeps three matrices: the base fit, computed from the view size and the bitmap's rotation; the
 * supp matrix, holding the user's zoom and pan; and their product, which is what the ImageView
 * draws. Every change to supp ends in updateMatrix, so the view always shows base followed by
 * supp. Zoom and pan measure the image through that product and then recenter or clamp it so an
 * edge leaves no gap. An image set before the view has a width waits in pendingUpdate for
 * onLayout.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn through a matrix: the base matrix fits the rotated bitmap whole and centred in
 * the view, the supp matrix holds the user's zoom and pan on top of it.
 */
public class ImageViewTouchBase extends ImageView {

	/** Runs the zoom and scroll animations, one frame per post. */
	final Handler handler = new Handler( Looper.getMainLooper() );
	/**
	 * Rebuilt by fitBaseMatrix for each new image or size; zoom and pan never touch it.
	 */
	private final Matrix baseMatrix = new Matrix();
	/**
	 * Identity means the fitted image; its scale and translation are in view pixels and apply
	 * after the base.
	 */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * A reused buffer that displayMatrix fills and returns, so its contents change on every call.
	 */
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Scratch array for getScale's read of the supp values.
	 */
	private final float[] matrixValues = new float[9];
	/** The bitmap shown, with its rotation; null until the first one is set. */
	private RotatedBitmap shown;
	/** An image set before the first layout, applied once the view has a size. */
	private ImageUpdateRunnable pendingUpdate;
	/**
	 * Stays 1 until the first fit, so there is no zoom beyond the fitted image before then.
	 */
	private float maxZoom = 1F;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super( context, attrs );
		// ImageView applies setImageMatrix only with the MATRIX scale type; other types ignore the
		// matrix.
		setScaleType( ScaleType.MATRIX );
	}

	@Override protected final void onLayout( boolean changed, int left, int top, int right, int bottom ) {
		super.onLayout( changed, left, top, right, bottom );
		// Read and cleared before it runs, so a pending image is applied only once.
		ImageUpdateRunnable update = pendingUpdate;
		if ( update != null ) {
			pendingUpdate = null;
			update.run();
		} else if ( changed && shown != null ) {
			// A new size refits the image; the user's zoom is kept.
			fitBaseMatrix();
			center();
		}
	}

	/**
	 * Shows the bitmap turned by degrees and fitted to the view. animate eases the user's zoom back
	 * to 1 instead of dropping it at once. The fit needs the view's size, so before the first layout
	 * the request is kept for onLayout.
	 */
	final void setRotatedImage( Bitmap bitmap, int degrees, boolean animate ) {
		RotatedBitmap image = new RotatedBitmap( bitmap, degrees );
		// With a width of 0 the fit would give a zero scale; a later call made before layout
		// replaces any earlier pending one.
		if ( getWidth() <= 0 ) {
			pendingUpdate = new ImageUpdateRunnable( this, image, animate );
			return;
		}
		// shown is set before fitBaseMatrix, which reads its sizes.
		shown = image;
		setImageBitmap( bitmap );
		fitBaseMatrix();
		if ( animate ) {
			// supp still holds the old zoom, which eases to 1 about the view's centre over 200 ms.
			zoomToAnimated( 1F, getWidth() / 2F, getHeight() / 2F, 200F );
		} else {
			// Without animation the old zoom and pan are dropped at once.
			suppMatrix.reset();
			updateMatrix();
		}
	}

	private void fitBaseMatrix() {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		// These are the unturned bitmap's sizes; the rotated sizes are used only to choose the fit
		// scale.
		float halfWidth = shown.width / 2F;
		float halfHeight = shown.height / 2F;
		// Turned and scaled about the bitmap's centre, then that centre moved to the view's. For
		// example, 2048x1536 in a 320x480 view scales by 0.156 (the width fits, the height leaves bands).
		float scale = Math.min( viewWidth / shown.rotatedWidth, viewHeight / shown.rotatedHeight );
		baseMatrix.setRotate( shown.degrees, halfWidth, halfHeight );
		baseMatrix.postScale( scale, scale, halfWidth, halfHeight );
		// The first two steps leave the bitmap's centre at halfWidth, halfHeight, so this shift
		// puts it on the view's centre.
		baseMatrix.postTranslate( viewWidth / 2F - halfWidth, viewHeight / 2F - halfHeight );
		// Zoom stops once a bitmap pixel covers 4 screen pixels.
		maxZoom = 4F / scale;
	}

	/**
	 * Whether the image still reaches past the view's left edge (direction below 0) or right edge,
	 * so the pager leaves a sideways drag to the pan until the image's edge meets the view's.
	 */
	@Override public final boolean canScrollHorizontally( int direction ) {
		// With no image there is nothing to scroll, so the pager may take the drag.
		if ( shown == null ) return false;
		RectF rect = imageRect();
		// The 1-pixel slack keeps rounding in the mapped rect from reporting an edge as still past
		// the view.
		return direction < 0 ? rect.left < -1F : rect.right > getWidth() + 1F;
	}

	/** The user's zoom: 1 is the fitted image. */
	public final float getScale() {
		suppMatrix.getValues( matrixValues );
		// supp receives only uniform scales and translations here, so its X scale is the zoom.
		return matrixValues[Matrix.MSCALE_X];
	}

	public final float getMaxZoom() {
		return maxZoom;
	}

	/** Zooms to scale about the given view point, then closes any gap the zoom left at the edges. */
	final void zoomTo( float scale, float centerX, float centerY ) {
		// The factor is relative to the current zoom, so going from 2 to 3 posts 1.5; scaling
		// about the point keeps that view point fixed.
		float deltaScale = scale / getScale();
		suppMatrix.postScale( deltaScale, deltaScale, centerX, centerY );
		// center also pushes the new matrix to the view through panTo.
		center();
	}

	final void zoomToAnimated( float scale, float centerX, float centerY, float durationMs ) {
		float startScale = getScale();
		// ZoomAnimation takes the change per millisecond, so the last frame lands on scale.
		handler.post( new ZoomAnimation( this, durationMs, System.currentTimeMillis(), startScale, ( scale - startScale ) / durationMs, centerX, centerY ) );
	}

	/**
	 * Moves the image by dx, dy, no further than its edges reach the view's edges. An image no
	 * larger than the view on an axis stays centred on it.
	 */
	final void panBy( float dx, float dy ) {
		if ( shown == null ) return;
		RectF rect = imageRect();
		// Each axis is clamped on its own, so a diagonal drag along a wall still moves along the
		// other axis.
		panTo( clampPan( dx, rect.left, rect.right, getWidth() ), clampPan( dy, rect.top, rect.bottom, getHeight() ) );
	}

	private static float clampPan( float delta, float start, float end, float size ) {
		// If the image fits within the view on this axis there is no pan, so the centring that
		// getCenter gives stays.
		if ( end - start <= size ) return 0;
		// The clamp lies between size minus end, where the far edge meets the view, and minus
		// start, where the near edge meets it. Example: an image from -100 to 500 in a 320 view
		// allows dx from -180 to 100, so dx 150 becomes 100.
		return Math.max( size - end, Math.min( delta, -start ) );
	}

	/** Moves the image by x, y as given, unclamped: used with getCenter's offset. */
	final void panTo( float x, float y ) {
		// The translation is in view pixels and comes after the zoom, so the zoom does not scale
		// it.
		suppMatrix.postTranslate( x, y );
		updateMatrix();
	}

	/**
	 * The offset (left, top) that centres the image on each axis where it is smaller than the view,
	 * and otherwise closes a gap between its edge and the view's. Zero without an image.
	 */
	final RectF getCenter() {
		RectF center = new RectF();
		if ( shown == null ) return center;
		RectF rect = imageRect();
		center.left = centerOffset( rect.left, rect.right, getWidth() );
		center.top = centerOffset( rect.top, rect.bottom, getHeight() );
		return center;
	}

	private static float centerOffset( float start, float end, float size ) {
		// Example: an image from 0 to 200 in a 320 view gives (320 - 200) / 2 - 0 = 60, moving it
		// to 60..260.
		if ( end - start < size ) return ( size - ( end - start ) ) / 2 - start;
		// For an image larger than the view, a gap at the near edge is closed by moving back and a
		// gap at the far edge by moving forward.
		if ( start > 0 ) return -start;
		if ( end < size ) return size - end;
		return 0;
	}

	private void center() {
		RectF center = getCenter();
		// panTo calls updateMatrix even for zero offsets, so center always pushes the current supp
		// to the view, which zoomTo relies on.
		panTo( center.left, center.top );
	}

	/** The bitmap's bounds on the view. */
	private RectF imageRect() {
		RectF rect = new RectF( 0, 0, shown.width, shown.height );
		// The matrix includes the rotation, so mapRect gives the turned image's bounding box.
		displayMatrix().mapRect( rect );
		return rect;
	}

	private Matrix displayMatrix() {
		displayMatrix.set( baseMatrix );
		// postConcat applies supp after base, so zoom centres and pans are in view coordinates.
		displayMatrix.postConcat( suppMatrix );
		return displayMatrix;
	}

	private void updateMatrix() {
		setImageMatrix( displayMatrix() );
	}
}
