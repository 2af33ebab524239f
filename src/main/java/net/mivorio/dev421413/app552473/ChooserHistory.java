/*
 * Keeps one shared history per file name of which activities were picked for an intent, and ranks
 * the matching activities by that history. getInstance creates or fetches the instance and queues
 * ReadHistoryTask on a single background executor. setIntent fills the activity list from the
 * package manager. chooseActivity and recordSelection append a record, which trims the history to
 * 50 entries, queues PersistHistoryTask and re-sorts the activities. The lists and flags are
 * guarded by dataLock, and DataSetObservable observers are notified after each re-sort or when the
 * intent is cleared.
 */
package net.mivorio.dev421413.app552473;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObservable;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class ChooserHistory extends DataSetObservable
{
    static final String TAG;
    /**
     * Guards the instances map; getInstance takes it before any instance's dataLock, always in
     * that order.
     */
    private static final Object instanceLock;
    /**
     * Keyed by the file name exactly as passed to getInstance. The .xml suffix is added only
     * inside the constructor, so "a" and "a.xml" are separate entries.
     */
    private static final Map<String, ChooserHistory> instances;
    /**
     * A single thread, so the read and persist tasks of every instance run one at a time, in the
     * order they were queued.
     */
    private static final Executor executor;
    /**
     * Guards activities, historyRecords and the historyReadable, historyRead and needsPersist
     * flags.
     */
    final Object dataLock;
    final Context appContext;
    final String historyFileName;
    private final List<ActivityResolveInfo> activities;
    final List<HistoricalRecord> historyRecords;
    private ActivitySorter activitySorter;
    private Intent baseIntent;
    /**
     * The most records kept; trimHistory drops the oldest records beyond this count.
     */
    private int historySize;
    /**
     * getInstance queues a read only while both historyReadable and needsPersist are true.
     * historyRead is set once that read is queued, and addHistoryRecord requires it.
     */
    private boolean historyReadable;
    private boolean historyRead;
    boolean needsPersist;
    /**
     * Created in the constructor, which runs on the thread that first calls getInstance for this
     * name, so it uses that thread's Looper.
     */
    final Handler mainHandler;
    private OnChooseActivityListener listener;
    
    static {
        TAG = ChooserHistory.class.getSimpleName();
        instanceLock = new Object();
        instances = new HashMap<String, ChooserHistory>();
        executor = Executors.newSingleThreadExecutor();
    }
    
    /**
     * Adds the .xml suffix unless the name is empty or already has it: "share" becomes
     * "share.xml". A null or empty name is kept as given, and then getInstance and
     * addHistoryRecord queue no file tasks.
     */
    private ChooserHistory(final Context context, final String historyFileName) {
        this.dataLock = new Object();
        this.activities = new ArrayList<ActivityResolveInfo>();
        this.historyRecords = new ArrayList<HistoricalRecord>();
        this.activitySorter = new DefaultActivitySorter(this, (byte)0);
        this.historySize = 50;
        this.historyReadable = true;
        this.historyRead = false;
        this.needsPersist = true;
        this.mainHandler = new Handler();
        this.appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(historyFileName) || historyFileName.endsWith(".xml")) {
            this.historyFileName = historyFileName;
            return;
        }
        this.historyFileName = historyFileName + ".xml";
    }
    
    /**
     * A new instance starts with both flags true, so its first call here queues one read and sets
     * historyRead. Later calls queue another read only when both flags are true again.
     */
    public static ChooserHistory getInstance(final Context context, final String fileName) {
        ChooserHistory instance;
        synchronized (instanceLock) {
            instance = instances.get(fileName);
            if (instance == null) {
                instance = new ChooserHistory(context, fileName);
                instances.put(fileName, instance);
            }
            synchronized (instance.dataLock) {
                if (instance.historyReadable && instance.needsPersist) {
                    instance.historyReadable = false;
                    instance.historyRead = true;
                    if (!TextUtils.isEmpty(instance.historyFileName)) {
                        executor.execute(new ReadHistoryTask(instance, (byte)0));
                    }
                }
            }
        }
        return instance;
    }
    
    /**
     * Runs under dataLock: appends the record, trims the list to historySize, then clears
     * needsPersist, sets historyReadable and queues PersistHistoryTask when a file name is set,
     * and finally re-sorts. The inner lock is on the same monitor, and Java monitors are
     * re-entrant.
     */
    private boolean addHistoryRecord(final HistoricalRecord record) {
        final boolean added;
        synchronized (this.dataLock) {
            added = this.historyRecords.add(record);
            if (added) {
                this.needsPersist = true;
                this.trimHistory();
                synchronized (this.dataLock) {
                    // Precondition: getInstance must already have queued a read for this instance.
                    if (!this.historyRead) {
                        throw new IllegalStateException("No preceding call to #readHistoricalData");
                    }
                    if (this.needsPersist) {
                        this.needsPersist = false;
                        this.historyReadable = true;
                        if (!TextUtils.isEmpty(this.historyFileName)) {
                            executor.execute(new PersistHistoryTask(this, (byte)0));
                        }
                    }
                }
                this.updateActivities();
            }
        }
        return added;
    }
    
    /**
     * Skips both the sort and the notification when there is no sorter or no activity. The sorter
     * gets a read-only view of the records.
     */
    final void updateActivities() {
        synchronized (this.dataLock) {
            if (this.activitySorter != null && !this.activities.isEmpty()) {
                this.activitySorter.sort(this.activities, Collections.unmodifiableList(this.historyRecords));
                this.notifyChanged();
            }
        }
    }
    
    /**
     * Called with dataLock held. Example: 53 records with historySize 50 give n = 3, so the three
     * oldest records, at the front of the list, are removed.
     */
    final void trimHistory() {
        final List<HistoricalRecord> historyRecords = this.historyRecords;
        final int n = historyRecords.size() - this.historySize;
        if (n <= 0) {
            return;
        }
        this.needsPersist = true;
        int i = 0;
        while (i < n) {
            historyRecords.remove(0);
            ++i;
        }
    }
    
    public final int getActivityCount() {
        final int size;
        synchronized (this.dataLock) {
            size = this.activities.size();
        }
        return size;
    }
    
    /**
     * Matches by identity, not equals, so only ResolveInfo objects taken from this list are found;
     * otherwise the result is -1.
     */
    public final int getActivityIndex(final ResolveInfo resolveInfo) {
        final List<ActivityResolveInfo> list = this.activities;
        final int size = list.size();
        for (int i = 0; i < size; ++i) {
            if (list.get(i).resolveInfo == resolveInfo) {
                return i;
            }
        }
        return -1;
    }
    
    public final ResolveInfo getActivity(final int index) {
        final ResolveInfo resolveInfo;
        synchronized (this.dataLock) {
            resolveInfo = this.activities.get(index).resolveInfo;
        }
        return resolveInfo;
    }
    
    /**
     * Passing the same intent reference does nothing. Any other intent rebuilds the list from
     * queryIntentActivities with flags 0 and re-sorts it, which notifies observers only if at
     * least one activity matched. A null intent clears the list and notifies.
     */
    public final void setIntent(final Intent baseIntent) {
        synchronized (this.dataLock) {
            if (this.baseIntent != baseIntent) {
                this.baseIntent = baseIntent;
                this.activities.clear();
                if (this.baseIntent != null) {
                    final List<ResolveInfo> resolveInfos = this.appContext.getPackageManager().queryIntentActivities(this.baseIntent, 0);
                    final int size = resolveInfos.size();
                    for (int i = 0; i < size; ++i) {
                        final ResolveInfo resolveInfo = resolveInfos.get(i);
                        this.activities.add(new ActivityResolveInfo(this, resolveInfo));
                    }
                    this.updateActivities();
                }
                else {
                    this.notifyChanged();
                }
            }
        }
    }
    
    public final void setListener(final OnChooseActivityListener listener) {
        this.listener = listener;
    }
    
    /**
     * Builds a copy of the base intent aimed explicitly at the chosen activity. If the listener
     * returns true, the choice is cancelled: null is returned and no record is added. Otherwise a
     * record with weight 1.0 and the current time is appended.
     */
    public final Intent chooseActivity(final int index) {
        final ActivityResolveInfo activity = this.activities.get(index);
        final ComponentName componentName = new ComponentName(activity.resolveInfo.activityInfo.packageName, activity.resolveInfo.activityInfo.name);
        final Intent intent = new Intent(this.baseIntent);
        intent.setComponent(componentName);
        if (this.listener != null) {
            if (this.listener.onChooseActivity()) {
                return null;
            }
        }
        this.addHistoryRecord(new HistoricalRecord(componentName, System.currentTimeMillis(), 1.0f));
        return intent;
    }
    
    /**
     * After sorting, index 0 holds the top-ranked activity; the result is null when no activity
     * matched.
     */
    public final ResolveInfo getDefaultActivity() {
        final ResolveInfo resolveInfo;
        synchronized (this.dataLock) {
            if (!this.activities.isEmpty()) {
                resolveInfo = this.activities.get(0).resolveInfo;
            }
            else {
                resolveInfo = null;
            }
        }
        return resolveInfo;
    }
    
    /**
     * The new record's weight is the first activity's weight minus the chosen one's, plus 5: a
     * first activity at 4.0 and a chosen one at 1.5 give 7.5. The list must be non-empty, because
     * get(0) runs before the null check.
     */
    public final void recordSelection(final int index) {
        final ActivityResolveInfo activity = this.activities.get(index);
        final ActivityResolveInfo first = this.activities.get(0);
        float weight;
        if (first != null) {
            weight = first.weight - activity.weight + 5.0f;
        }
        else {
            weight = 1.0f;
        }
        final ComponentName componentName = new ComponentName(activity.resolveInfo.activityInfo.packageName, activity.resolveInfo.activityInfo.name);
        this.addHistoryRecord(new HistoricalRecord(componentName, System.currentTimeMillis(), weight));
    }
}
