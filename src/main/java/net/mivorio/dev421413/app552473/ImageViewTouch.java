/*
 * Feeds every touch event to two detectors in turn: a scale detector chosen by platform level for
 * pinches, and the platform GestureDetector for taps, double taps, scrolls and flings. Their
 * listeners act on this view through currentScale, userScaled and zoomDirection and through
 * ImageViewTouchBase's zoom and pan methods. computeDoubleTapScale steps the double-tap zoom, and
 * scrollByVelocity starts an eased fling on the base's handler.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable image view: a pinch zooms, a double tap zooms in steps, a drag pans a zoomed image,
 * a fling carries it on, and a confirmed single tap is a click.
 */
public class ImageViewTouch extends ImageViewTouchBase {

	/** The zoom the gestures build on, kept between 0.9 and the max zoom. */
	float currentScale = 1F;
	/** Set once the user has pinched; long presses then no longer click. */
	boolean userScaled;
	/** 1 while double taps zoom in, -1 once the next one goes back to the fitted image. */
	int zoomDirection = 1;
	/**
	 * Either handler, platform-backed or tracking two pointers, offers isScaling and takes the
	 * same listener.
	 */
	final GestureHandlerBase scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super( context, attrs );
		// The platform's ScaleGestureDetector came with API 8; before it, two pointers are tracked here.
		scaleDetector = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? new ScaleGestureHandler( context ) : new MultiTouchGestureHandler( context );
		scaleDetector.gestureListener = new ImageViewTouchScaleListener( this, (byte) 0 );
		// The listener is also the detector's double-tap listener.
		gestureDetector = new GestureDetector( context, new ImageViewTouchGestureListener( this ) );
	}

	@Override public final boolean onTouchEvent( MotionEvent event ) {
		// A pinch stays with the photo: the pager would take the fingers' sideways spread as a swipe.
		if ( event.getPointerCount() > 1 || scaleDetector.isScaling() ) getParent().requestDisallowInterceptTouchEvent( true );
		// Both see every event; the gesture listener ignores scrolls and flings during a pinch.
		scaleDetector.onTouchEvent( event );
		gestureDetector.onTouchEvent( event );
		// Consuming every event keeps the rest of the gesture coming here; the pager still sees it
		// first and can take it unless disallowed above.
		return true;
	}

	/**
	 * The scale a double tap goes to: a third of the max zoom more while a further step still fits
	 * below it, then the max zoom, then back to 1.
	 */
	final float computeDoubleTapScale( float scale, float maxZoom ) {
		// Example with maxZoom 6: the step is 2, so taps go from 1 to 3, then from 3 to 6 because
		// 3 + 4 passes 6 and the direction flips, then back to 1.
		float step = maxZoom / 3;
		if ( zoomDirection == 1 ) {
			if ( scale + step * 2 <= maxZoom ) return scale + step;
			zoomDirection = -1;
			return maxZoom;
		}
		// From the max zoom the next tap returns to 1 and the climb starts again.
		zoomDirection = 1;
		return 1F;
	}

	/**
	 * Carries the image on by the given distances (the fling's velocity cut by the caller), easing
	 * out over CenterAnimation's 500 ms and kept within the image's edges.
	 */
	final void scrollByVelocity( float velocityX, float velocityY ) {
		// Posted to the main-looper handler, so it runs on a later loop pass even when called on
		// the UI thread; the start time lets each frame ease by elapsed time.
		handler.post( new CenterAnimation( this, System.currentTimeMillis(), velocityX, velocityY ) );
	}

	/** Nothing follows a long click here: the view's OnLongClickListener does the work. */
	static void onLongPressHandled() {
	}
}
