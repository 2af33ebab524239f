/*
 * Zooms an image view linearly in time about a fixed center, reposting itself on the view's
 * handler until the duration has elapsed.
 */
package net.mivorio.dev421413.app552473;

/**
 * Runnable that animates the view's zoom towards a target scale
 */
final class ZoomAnimation implements Runnable {

	final ImageViewTouchBase view;
	final long startTime;
	final float scaleDiff;
	final float centerX;
	final float centerY;
	final float startScale;
	final float duration;

	ZoomAnimation( ImageViewTouchBase imageView, float duration, long startTime, float startScale, float scaleDiff, float centerX, float centerY ) {
		this.view = imageView;
		// In milliseconds.
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDiff = scaleDiff;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/*
	 * @see java.lang.Runnable#run()
	 */
	@Override public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min( duration, now - startTime );
		// scaleDiff is a change per millisecond, not a total. For example, startScale 1, scaleDiff
		// 0.005 and duration 200 end at scale 2, and clamping currentMs makes the last step land
		// exactly there.
		float newScale = scaleDiff * currentMs + startScale;
		view.zoomTo( newScale, centerX, centerY );
		if ( currentMs < duration ) {
			view.handler.post( this );
		}
	}
}
