/*
 * Robolectric tests that drive the YouTube feed screen against YouTubeStandIn, a local HTTP server
 * started on a free port before each test. The server is announced to the app through the
 * youtube.root.url system property, which is cleared again after the test. Each test opens the
 * feed the way a user would, through the dashboard, and then polls with waitUntil, because the
 * data arrives asynchronously. The tests check the rows' text and the view intent a tap sends, and
 * the pull-to-refresh header's labels through one drag and the reload that replaces the rows. They
 * also check the error text a failed load shows and that a pull over it retries.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import youtube.standin.YouTubeStandIn;

@RunWith(RobolectricTestRunner.class)
public class YouTubeFeedScreenTest {
    /**
     * Started fresh for each test and stopped after it, so no test sees another test's server.
     */
    private HttpServer server;
    private String root;

    @Before
    public void startStandIn() throws Exception {
        server = YouTubeStandIn.start(0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Set before any activity is built; the failure test relies on the app reading it again on
        // each load, since it changes the property between two loads.
        System.setProperty("youtube.root.url", root);
    }

    @After
    public void stopStandIn() {
        server.stop(0);
        // Cleared so that no later test inherits the root of a server that is now stopped.
        System.clearProperty("youtube.root.url");
    }

    @Test
    public void listsTheFeedAndATapOpensTheVideo() {
        YouTubeFeedActivity feed = openFeed();
        ListView list = ((PullToRefreshListView) feed.findViewById(R.id.feed_list)).getRefreshableView();
        // getChildCount counts laid-out rows, so this waits for both the load and the layout of
        // the two rows.
        waitUntil(() -> list.getChildCount() == 2);

        assertEquals("Gallery walk-through", text(list, 0, R.id.entry_title));
        assertEquals("A tour of the six photo galleries.", text(list, 0, R.id.entry_description));
        // The expected age is computed with the same helper against the current time, because
        // elapsed text moves with the clock.
        String age = DateHelper.formatElapsed(DateHelper.parseDate("2014-01-02T03:04:05.000Z"), new Date());
        assertEquals(age, text(list, 0, R.id.entry_date));
        assertEquals("A wallpaper in one tap", text(list, 1, R.id.entry_title));

        // Position 1 is the second video; tapping it must start a VIEW intent for the watch URL
        // built from that video's id.
        shadowOf(list).performItemClick(1);
        Intent view = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid0000002", view.getDataString());
    }

    @Test
    public void pullingPastTheHeaderReplacesTheFeedsRows() {
        YouTubeFeedActivity feed = openFeed();
        PullToRefreshListView pull = (PullToRefreshListView) feed.findViewById(R.id.feed_list);
        ListView list = pull.getRefreshableView();
        waitUntil(() -> list.getChildCount() == 2);
        // Inserts a row straight through the content resolver under the feed's channel; the list
        // only grows to 3 if it follows that provider, and the refresh below must remove this row
        // again.
        ContentValues stale = new ContentValues();
        stale.put("channel_id", YouTubeFeedActivity.CHANNEL_ID);
        stale.put("title", "Stale video");
        feed.getContentResolver().insert(EntryContract.ENTRIES_URI, stale);
        waitUntil(() -> list.getCount() == 3);

        TextView label = pull.findViewById(R.id.pull_to_refresh_text);
        // The drag starts at y 40: at 120 the pull is 80 px and the header still says pull, at 300
        // it is 260 px and says release, and the lift starts the refresh.
        touch(pull, MotionEvent.ACTION_DOWN, 40);
        touch(pull, MotionEvent.ACTION_MOVE, 80);
        touch(pull, MotionEvent.ACTION_MOVE, 120);
        assertEquals(feed.getString(R.string.pull_to_refresh_pull_label), label.getText().toString());
        touch(pull, MotionEvent.ACTION_MOVE, 300);
        assertEquals(feed.getString(R.string.pull_to_refresh_release_label), label.getText().toString());
        touch(pull, MotionEvent.ACTION_UP, 300);
        assertEquals(feed.getString(R.string.pull_to_refresh_refreshing_label), label.getText().toString());

        // The header has to scroll back to 0 and the reloaded feed has to replace the stale row,
        // leaving 2.
        waitUntil(() -> pull.getScrollY() == 0 && list.getCount() == 2);
        assertEquals(feed.getString(R.string.pull_to_refresh_pull_label), label.getText().toString());
        assertEquals("Gallery walk-through", text(list, 0, R.id.entry_title));
    }

    @Test
    public void aFailedLoadShowsItsCodeAndAPullOverItRetries() {
        // Nothing is expected to listen on port 1 of the loopback address, so the first load
        // fails.
        System.setProperty("youtube.root.url", "http://127.0.0.1:1/");
        YouTubeFeedActivity feed = openFeed();
        PullToRefreshListView pull = (PullToRefreshListView) feed.findViewById(R.id.feed_list);
        ListView list = pull.getRefreshableView();
        TextView empty = (TextView) list.getEmptyView();
        // The list's empty view shows the error text followed by the code the app gives this
        // failure.
        String error = feed.getString(R.string.youtube_data_error) + " (99)";
        waitUntil(() -> error.equals(empty.getText().toString()));
        assertEquals(0, list.getCount());

        System.setProperty("youtube.root.url", root);
        // A single drag of 260 px, past the point where the label turns to release, and then the
        // lift.
        touch(pull, MotionEvent.ACTION_DOWN, 40);
        touch(pull, MotionEvent.ACTION_MOVE, 300);
        touch(pull, MotionEvent.ACTION_UP, 300);
        waitUntil(() -> list.getChildCount() == 2 && pull.getScrollY() == 0);
        // A successful load clears the error from the empty view.
        assertEquals("", empty.getText().toString());
    }

    /**
     * setup takes the dashboard to resumed, and a click on position 6 makes it start the feed. The
     * captured intent then launches YouTubeFeedActivity, so the feed gets whatever extras the
     * dashboard put in.
     */
    private static YouTubeFeedActivity openFeed() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf((ListView) dashboard.findViewById(R.id.dashboard_list)).performItemClick(6);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(YouTubeFeedActivity.class, intent).setup().get();
    }

    private static String text(ListView list, int row, int id) {
        // getChildAt indexes on-screen rows, which match adapter positions only while the list
        // sits at its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void touch(PullToRefreshListView pull, int action, float y) {
        // Down time and event time are both now; x stays at 100 and only y changes, as only the
        // vertical pull matters.
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    // The load runs on a background thread and the header scrolls back over real frames.
    private static void waitUntil(BooleanSupplier done) {
        // There are at most 200 rounds. Each runs 20 ms of main-looper time for posted tasks and
        // animation frames, then sleeps 20 ms of real time for the background load, so a condition
        // gets about 4 s of sleep in all.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checked once more, so a condition that never held fails the test here.
        assertTrue(done.getAsBoolean());
    }
}
