/*
 * Stand-in for the AdMob ad network: it calls no ad service. canShow puts a placeholder banner
 * (the word "Ad" on a coloured strip) into the slot, and the lifecycle hooks pause and resume it.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdMobNetwork extends AdNetwork {
    boolean paused;

    @Override
    protected final boolean isAvailable() {
        return true;
    }

    @Override
    protected final int getPriority() {
        return 1;
    }

    @Override
    protected final boolean canShow(Activity host, View slot) {
        final TextView banner = new TextView(host);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xFF2E7D32);
        final ViewGroup group = (ViewGroup) slot;
        group.removeAllViews();
        group.addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shown = true;
        return true;
    }

    @Override
    protected final void onActivityResume(Activity activity) {
        paused = false;
    }

    @Override
    protected final void onActivityPause(Activity activity) {
        paused = true;
    }
}
