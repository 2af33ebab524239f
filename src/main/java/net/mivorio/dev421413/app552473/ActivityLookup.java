/*
 * Asks the package manager for the calling activity's own ActivityInfo and returns the parent it
 * declares; a single static call that keeps no state.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Finds the screen an activity goes Up to, as the manifest's parentActivityName names it.
 */
final class ActivityLookup {

    /** The parent's class name, or null for a screen without one (the dashboard). */
    static String find(Activity activity) {
        try {
            // Flags 0 asks for no extra metadata; only parentActivityName is read, and it is null
            // when the manifest declares no parent.
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
        } catch (PackageManager.NameNotFoundException e) {
            // Every started activity is in the manifest, so this is not reached.
            return null;
        }
    }
}
