/*
 * Decides on the first call whether the home button should act as Up, then returns that cached
 * answer on every later call, whatever arguments those calls pass.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;

public final class ActionBarUpHelper {
    private boolean useHomeAsUp;
    private boolean initialized;

    public final boolean shouldUseHomeAsUp(Activity baseActivity, String direction) {
        if (!this.initialized) {
            // Up is used unless direction equals "none" and ActivityLookup.find returns null; a
            // null direction counts as not "none".
            this.useHomeAsUp = !"none".equals(direction) || ActivityLookup.find(baseActivity) != null;
            this.initialized = true;
        }

        return this.useHomeAsUp;
    }
}
