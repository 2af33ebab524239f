/*
 * Static helpers for screen changes; apart from the shared navigation count they keep no state.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;

/**
 * Every screen change goes through here: prepareNavigation counts it, navigate runs the start on
 * the activity's UI thread.
 */
public final class AppNavigator {

    static void prepareNavigation() {
        AdCounters.navigationCount++;
    }

    static void navigate(Activity activity, Runnable starter) {
        // runOnUiThread runs the starter at once when called on the UI thread and otherwise posts
        // it there.
        activity.runOnUiThread(starter);
    }
}
