package net.mivorio.dev421413.app552473;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/*package*/final class HeaderScroller implements Runnable {
	private final Handler handler;
	final PullToRefreshBase target;

	private boolean running;
	private long startTime;
	private int currentY;
	private final int fromY;
	private final int toY;
	private final Interpolator interpolator;

	/**
	 * Moves the header from fromY to toY over 190 ms with accelerate-decelerate easing, one step
	 * per posted run.
	 */
	public HeaderScroller(PullToRefreshBase target, Handler handler, int fromY, int toY) {
		this.target = target;
		running = true;
		startTime = -1;
		currentY = -1;
		this.handler = handler;
		this.fromY = fromY;
		this.toY = toY;
		this.interpolator = new AccelerateDecelerateInterpolator();
	}

	/**
	 * Removing the pending callbacks keeps setHeaderScroll from being called again after stop.
	 */
	public final void stop() {
		this.running = false;
		handler.removeCallbacks(this);
	}

	@Override public final void run() {

		/**
		 * Only set startTime if this is the first time we're starting,
		 * else actually calculate the Y delta
		 */
		if (startTime == -1) {
			// The first run only records the start, so the header does not move on this frame.
			startTime = System.currentTimeMillis();
		} else {

			/**
			 * Progress in thousandths of the 190 ms scroll, clamped to 0..1000
			 */
			long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 190;
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			// Delta is measured from fromY. For example, fromY -100 and toY 0 at full progress
			// give delta -100, so currentY reaches 0.
			final int deltaY =
				Math.round((fromY - toY) * interpolator.getInterpolation(normalizedTime / 1000f));

			this.currentY = fromY - deltaY;
			this.target.setHeaderScroll(this.currentY);
		}

		// If we're not at the target Y, keep going...
		if (this.running && (this.toY != this.currentY)) {
			// About 16 ms per frame; since progress is clamped at 1, currentY reaches toY and the
			// loop ends.
			this.handler.postDelayed(this, 16);
		}
	}
}
