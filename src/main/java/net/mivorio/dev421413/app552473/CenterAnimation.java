/*
 * Pans an image view toward a target offset over 500 ms, reposting itself on the view's handler
 * for each step until the time is up.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.RectF;

/**
 * Runnable that animates the view in the center of its drawable
 */
final class CenterAnimation implements Runnable {

	final ImageViewTouchBase view;
	final long startTime;
	final float targetX;
	final float targetY;
	final float duration = 500;
	float lastX;
	float lastY;

	CenterAnimation( ImageViewTouchBase imageView, long startTime, float targetX, float targetY ) {
		this.view = imageView;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		lastX = 0;
		lastY = 0;
	}

	/*
	 * @see java.lang.Runnable#run()
	 */
	@Override public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min( duration, now - startTime );
		float x = Easing.ease( currentMs, targetX, duration );
		float y = Easing.ease( currentMs, targetY, duration );
		// Pans by the change since the previous step, so the pans add up to the latest eased
		// offset. lastX and lastY start at 0, so the first step pans by the whole first eased
		// value.
		view.panBy( x - lastX, y - lastY );
		lastX = x;
		lastY = y;
		if ( currentMs < duration ) {
			view.handler.post( this );
		}
		else {
			// After the final step, pans to the left and top of getCenter when either is non-zero.
			RectF centerRect = view.getCenter();
			if ( centerRect.left != 0 || centerRect.top != 0 ) view.panTo( centerRect.left, centerRect.top );
		}
	}
}
