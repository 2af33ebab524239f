/*
 * Pairs a ResolveInfo with a weight that a sorter fills in before sorting, so Collections.sort
 * orders a list of these by weight.
 */
package net.mivorio.dev421413.app552473;

import android.content.pm.ResolveInfo;

/**
 * A resolved activity with the weight its history gives it; sorts highest weight first.
 */
final class ActivityResolveInfo implements Comparable<ActivityResolveInfo> {
    final ResolveInfo resolveInfo;
    float weight;

    // The history argument is the owning ChooserHistory; nothing here needs it.
    ActivityResolveInfo(ChooserHistory history, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    @Override
    public final int compareTo(ActivityResolveInfo other) {
        // The arguments are swapped to give descending order: weight 2.0 sorts before 0.5.
        return Float.compare(other.weight, this.weight);
    }
}
