/*
 * An ad network that always declines: unavailable, unable to use any slot, shows nothing, priority
 * 0.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class InactiveAdNetwork extends AdNetwork {
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean canShow(Activity host, View slot) {
        return false;
    }

    @Override
    public final boolean show(Activity host, ViewGroup slot, SwipeDirection swipeDirection) {
        return false;
    }

    @Override
    protected final int getPriority() {
        return 0;
    }
}
