/*
 * AdNetwork subclass that turns swiping off: isSwipeEnabled, canSwipe and onSwipe always return
 * false, and the swipe threshold is always 0.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpHandlerA extends AdNetwork {

	@Override public final boolean onSwipe(Activity activity, ViewGroup layoutWrapper, SwipeDirection direction) {
		return false;
	}

	@Override final protected int getSwipeThreshold() {
		return 0;
	}

	@Override final protected boolean isSwipeEnabled() {
		return false;
	}

	@Override final protected boolean canSwipe(Activity activity, View currentView) {
		return false;
	}
}
