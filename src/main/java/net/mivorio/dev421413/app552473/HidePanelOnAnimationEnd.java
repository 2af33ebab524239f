package net.mivorio.dev421413.app552473;

import android.view.View;
import android.view.animation.Animation;

/**
 * Holds the panel strongly, unlike HideViewOnAnimationEnd. When the animation ends the panel
 * becomes GONE.
 */
final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
    final SlidingPanel panel;

    HidePanelOnAnimationEnd(SlidingPanel panel) {
        this.panel = panel;
    }

    public final void onAnimationEnd(Animation animation) {
        this.panel.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
