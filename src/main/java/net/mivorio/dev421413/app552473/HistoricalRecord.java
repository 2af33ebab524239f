/*
 * An immutable value that PersistHistoryTask writes as one historical-record element: the
 * component flattened, and the time and weight as decimal text.
 */
package net.mivorio.dev421413.app552473;

import android.content.ComponentName;

/**
 * One past choice: the chosen activity, when, and how much it counts.
 */
final class HistoricalRecord {
    final ComponentName component;
    final long time;
    final float weight;

    HistoricalRecord(ComponentName component, long time, float weight) {
        this.component = component;
        this.time = time;
        this.weight = weight;
    }
}
