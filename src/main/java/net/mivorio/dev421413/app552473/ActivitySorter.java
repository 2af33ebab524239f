/*
 * A strategy that ranks resolved activities by their past-choice records, reordering the list it
 * is given.
 */
package net.mivorio.dev421413.app552473;

import java.util.List;

/**
 * Orders the activities in place from the history records.
 */
interface ActivitySorter {
    void sort(List<ActivityResolveInfo> activities, List<HistoricalRecord> records);
}
