/*
 * One static check that decides whether a network's ad may go into a screen's slot view.
 */
package net.mivorio.dev421413.app552473;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds where a network's ad goes in a screen's slot.
 */
final class AdViewFinder {

    /**
     * The slot itself when it can hold a view; priority 0 marks networks that never show, and they
     * get none.
     */
    static View findAdView(View slot, int priority) {
        // Example: priority 2 with a FrameLayout slot returns the slot; a plain View, or priority
        // 0, returns null.
        return priority > 0 && slot instanceof ViewGroup ? slot : null;
    }
}
