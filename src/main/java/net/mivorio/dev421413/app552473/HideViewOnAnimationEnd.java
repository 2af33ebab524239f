/*
 * Animation listener that sets a view to GONE when the animation ends. It holds the view only
 * weakly, so the listener does not keep the view alive, and a view that has already been collected
 * is simply skipped.
 */
package net.mivorio.dev421413.app552473;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideViewOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int hiddenVisibility;

    public HideViewOnAnimationEnd(View viewToHide) {
        this.viewRef = new WeakReference<>(viewToHide);
        // Hidden and taking no layout space.
        this.hiddenVisibility = View.GONE;
    }

    public final void onAnimationEnd(Animation animation) {
        // get() returns null once the view has been garbage collected, in which case nothing is
        // done.
        View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.hiddenVisibility);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
