/*
 * AdNetwork subclass in which no override reads its arguments or keeps state. onSwipe, canSwipe
 * and isSwipeEnabled each return false, and getSwipeThreshold returns 0. Every call therefore
 * gives the same answer, regardless of which activity, view or swipe direction is supplied.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpHandlerD extends AdNetwork {

	/* (non-Javadoc)
	 * @see net.mivorio.dev421413.app552473.AdNetwork#onSwipe(android.app.Activity, android.view.ViewGroup, net.mivorio.dev421413.app552473.SwipeDirection)
	 */
	@Override public final boolean onSwipe(Activity activity, ViewGroup layoutWrapper, SwipeDirection direction) {
		return false;
	}

	/* (non-Javadoc)
	 * @see net.mivorio.dev421413.app552473.AdNetwork#getSwipeThreshold()
	 */
	@Override final protected int getSwipeThreshold() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see net.mivorio.dev421413.app552473.AdNetwork#canSwipe(android.app.Activity, android.view.View)
	 */
	@Override final protected boolean canSwipe(Activity activity, View currentView) {
		return false;
	}

	/* (non-Javadoc)
	 * @see net.mivorio.dev421413.app552473.AdNetwork#isSwipeEnabled()
	 */
	@Override final protected boolean isSwipeEnabled() {
		return false;
	}
}
