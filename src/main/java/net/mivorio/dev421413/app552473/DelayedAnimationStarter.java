/*
 * Runnable that starts an animation on a view when it runs, for example after a delay. It holds
 * the view weakly, so a pending post does not keep the view alive.
 */
package net.mivorio.dev421413.app552473;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public DelayedAnimationStarter(final View view, final Animation animation) {
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = viewRef.get();
        final Animation animation = this.animation;

        boolean animationIsAvailable = view != null && animation != null;
        // GONE views are skipped, but INVISIBLE ones are still animated; a collected view or a
        // null animation means nothing happens.
        boolean showAnimation = animationIsAvailable && view.getVisibility() != View.GONE;

        if (showAnimation) {
            view.startAnimation(animation);
        }
    }

}
