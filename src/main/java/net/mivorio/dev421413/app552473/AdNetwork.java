/*
 * Gives every ad network a do-nothing default for each hook: lifecycle callbacks, availability,
 * loading into a slot, showing, priority and swipe handling. Subclasses override only the hooks
 * they use. AppActivity picks one network through the manager and calls canShow with the view that
 * AdViewFinder gives for its priority.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every ad network. By default a network is unavailable, shows nothing, has priority 0
 * and takes no swipes; each network overrides what it does.
 */
public abstract class AdNetwork {
    /**
     * The manager that picked this network and takes its fallback requests.
     */
    LifecycleListener manager;
    boolean shown;
    boolean isFallback;

    protected void onActivityCreate(Activity activity) {
    }

    protected void onActivityResume(Activity activity) {
    }

    protected void onActivityPause(Activity activity) {
    }

    protected boolean isAvailable() {
        return false;
    }

    /**
     * Loads an ad into the slot; true when one was put there.
     */
    protected boolean canShow(Activity host, View slot) {
        return false;
    }

    /**
     * Unlike canShow, this also takes a swipe direction; the base shows nothing and reports false.
     */
    public boolean show(Activity host, ViewGroup slot, SwipeDirection swipeDirection) {
        return false;
    }

    /**
     * With 0, AdViewFinder returns no view, so AppActivity's onPostCreate never reaches canShow
     * for this network.
     */
    protected int getPriority() {
        return 0;
    }

    public boolean onSwipe(Activity activity, ViewGroup layoutWrapper, SwipeDirection direction) {
        return false;
    }

    protected int getSwipeThreshold() {
        return 0;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected boolean canSwipe(Activity activity, View currentView) {
        return false;
    }
}
