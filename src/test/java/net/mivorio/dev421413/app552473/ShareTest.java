/*
 * Tests the Share submenu that ChooserHistory backs, and the weighting that DefaultActivitySorter
 * does. The first test registers two plain-text ACTION_SEND targets, opens Share through the
 * action bar, picks one, and checks that it is started and ranked first from then on, both in
 * memory and after a fresh instance reads the history file back. ChooserHistory keeps its
 * instances in a static map, which the tests clear by reflection.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Each test starts as a new process does, with no ChooserHistory in memory. */
    @Before
    public void forgetHistories() throws Exception {
        // The map is static, so an earlier test's history could stay in memory and change how the
        // targets are ranked.
        instances().clear();
    }

    @Test
    public void theChosenTargetIsStartedAndListedFirstFromThen() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        for (String app : new String[] {"com.example.mail", "com.example.chat"}) {
            ComponentName target = new ComponentName(app, app + ".Send");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(target);
            // A plain-text send filter puts each app among the targets that Share lists.
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("text/plain");
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(target, filter);
        }

        ListView targets = openShare(activity);
        assertEquals(2, targets.getAdapter().getCount());
        // The second row is chosen so that its move to the top shows the choice was recorded.
        String second = titleAt(targets, 1);
        shadowOf(targets).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(second, started.getComponent().getClassName());
        assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

        // Reopening builds the list again from the history, which now ranks the chosen target
        // first.
        assertEquals(second, titleAt(openShare(activity), 0));

        // The provider's history is "share_history.xml"; instances are kept per name as passed, so
        // "share_history" is a new instance of the same file, and it reads what the choice wrote.
        ChooserHistory reread = ChooserHistory.getInstance(activity, "share_history");
        reread.setIntent(AppLinks.createShareIntent(activity));
        // The history is read asynchronously, so this polls for up to about two seconds, idling
        // each time, until the chosen target comes first.
        for (int i = 0; i < 100 && !second.equals(reread.getActivity(0).activityInfo.name); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(second, reread.getActivity(0).activityInfo.name);

        // As after a restart: the file stays, no history is in memory. A screen made afresh has
        // read it by the time its Share first opens, and each row starts its own target.
        forgetHistories();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Polls for up to about two seconds until the provider's new history holds records, then
        // idles once to apply anything that was posted.
        for (int i = 0; i < 100 && !hasRead(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, titleAt(openShare(activity), 0));
        // Each row is tapped after a fresh open, and the started class must match that row's
        // title, so the new order does not send taps to the wrong target.
        for (int row = 0; row < 2; row++) {
            targets = openShare(activity);
            String title = titleAt(targets, row);
            shadowOf(targets).performItemClick(row);
            assertEquals(title, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void anActivityWeighsTheSumOfItsRecords() {
        ActivityResolveInfo mail = target("Mail");
        ActivityResolveInfo chat = target("Chat");
        ActivityResolveInfo news = target("News");
        List<ActivityResolveInfo> activities = new ArrayList<ActivityResolveInfo>(Arrays.asList(mail, chat, news));
        // recordSelection's example: chat chosen over mail (3.0) at 1.0 adds 7.0; a record of an
        // activity no longer listed counts for nothing.
        new DefaultActivitySorter(null, (byte) 0).sort(activities, Arrays.asList(
                new HistoricalRecord(component("Mail"), 1L, 3.0f),
                new HistoricalRecord(component("Chat"), 2L, 1.0f),
                new HistoricalRecord(component("Gone"), 3L, 20.0f),
                new HistoricalRecord(component("Chat"), 4L, 7.0f)));
        // The weights are chat 1.0 + 7.0 = 8.0, mail 3.0 and news 0, and the 20.0 for Gone matches
        // no listed activity, so the order is chat, mail, news.
        assertEquals(Arrays.asList(chat, mail, news), activities);
        assertEquals(8.0f, chat.weight, 0.0f);
    }

    /** Taps Share in the real action bar; its submenu shows as a popup list. */
    private static ListView openShare(DashboardActivity activity) {
        assertTrue(activity.findViewById(R.id.menu_share).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Share's submenu shows as a popup, and the latest ListPopupWindow is the one just opened.
        return ShadowListPopupWindow.getLatestListPopupWindow().getListView();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ChooserHistory> instances() throws Exception {
        // The private static field is read by reflection; the map returned is the same object, so
        // clearing it clears ChooserHistory's own.
        Field instances = ChooserHistory.class.getDeclaredField("instances");
        instances.setAccessible(true);
        return (Map<String, ChooserHistory>) instances.get(null);
    }

    /** Whether the provider's history has read the file's records. */
    private static boolean hasRead() throws Exception {
        // Null means the provider has not created its history yet.
        ChooserHistory history = instances().get("share_history.xml");
        if (history == null) return false;
        // The record list is read while holding the history's dataLock.
        synchronized (history.dataLock) {
            return !history.historyRecords.isEmpty();
        }
    }

    private static String titleAt(ListView list, int position) {
        // The popup's rows are MenuItems whose titles equal the class names that the started
        // components are compared against.
        return ((MenuItem) list.getAdapter().getItem(position)).getTitle().toString();
    }

    private static ComponentName component(String name) {
        return new ComponentName("com.example", "com.example." + name);
    }

    private static ActivityResolveInfo target(String name) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = "com.example";
        resolveInfo.activityInfo.name = "com.example." + name;
        return new ActivityResolveInfo(null, resolveInfo);
    }
}
