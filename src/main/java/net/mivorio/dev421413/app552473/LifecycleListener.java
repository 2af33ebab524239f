/*
 * A network calls loadNextFallbackNetwork to pass the slot to the next network, and
 * resetFallbackIndex to start the walk over.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;

/**
 * What an ad network reports to: the walk through the fallback slots.
 */
public interface LifecycleListener {
    void resetFallbackIndex();

    void loadNextFallbackNetwork(Activity host, View slotView);
}
