/*
 * Holds one activity and intent and starts the intent only when run is called, so the start can be
 * posted and run later.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when run.
 */
final class ActivityStarter implements Runnable {

    final Activity activity;
    final Intent intent;

    ActivityStarter(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
