/*
 * AdNetwork subclass that never shows anything: show, canShow and isAvailable all return false,
 * and its priority is 0.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unused")
public final class NullAdNetwork extends AdNetwork {

    public NullAdNetwork() {
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup vgBottomAnchor, final SwipeDirection swipeDirection) {
        return false;
    }

    @Override
    protected final boolean canShow(final Activity activity, final View bottomAnchor) {
        return false;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final int getPriority() {
        return 0;
    }
}
