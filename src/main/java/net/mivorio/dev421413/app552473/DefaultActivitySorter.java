/*
 * Ranks resolved activities by summing the weights of the past choices for each component, then
 * sorts them heaviest first. Weights are reset on every call, and records for components that no
 * longer resolve are skipped.
 */
package net.mivorio.dev421413.app552473;

import android.content.ComponentName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each activity weighs the sum of its records' weights; the heaviest comes first. The sort is
 * stable, so activities of equal weight keep the package manager's order.
 */
final class DefaultActivitySorter implements ActivitySorter {

    // The arguments only select this constructor, as ChooserHistory calls it.
    DefaultActivitySorter(ChooserHistory history, byte b) {
    }

    @Override
    public final void sort(List<ActivityResolveInfo> activities, List<HistoricalRecord> records) {
        final Map<ComponentName, ActivityResolveInfo> byComponent = new HashMap<ComponentName, ActivityResolveInfo>();
        for (ActivityResolveInfo activity : activities) {
            // The reset makes a second sort over the same objects start from zero instead of
            // adding to the last totals.
            activity.weight = 0.0f;
            // Keyed by package and class name to match the ComponentName each record stores; two
            // entries for the same component leave only the last one in the map.
            byComponent.put(new ComponentName(activity.resolveInfo.activityInfo.packageName, activity.resolveInfo.activityInfo.name), activity);
        }
        for (HistoricalRecord record : records) {
            final ActivityResolveInfo activity = byComponent.get(record.component);
            if (activity != null) {
                activity.weight += record.weight;
            }
        }
        // Example: records A 1.0, B 0.5 and A 1.0 give A 2.0 and B 0.5, so A sorts first;
        // activities with no record stay at 0 behind both.
        Collections.sort(activities);
    }
}
