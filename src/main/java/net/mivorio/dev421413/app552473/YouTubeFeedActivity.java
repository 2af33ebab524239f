/*
 * Shows the stored feed entries for CHANNEL_ID in a pull-to-refresh list and reloads them from the
 * network. onCreate queries the provider for those rows, attaches them through a cursor adapter
 * and starts a first load. Each pull starts another FeedLoadTask, which deletes the channel's rows
 * and refills them through YouTubeFeedLoader off the main thread. Back on the main thread, the
 * task sets the error text and ends the pull. The activity never requeries the cursor itself.
 */
package net.mivorio.dev421413.app552473;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the videos of R.string.youtube_feed_url from the provider; pulling the list down reloads
 * the feed, and a tap opens the video.
 */
public final class YouTubeFeedActivity extends AppActivity implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener {

    // The one feed this screen shows; its rows carry this channel id.
    static final long CHANNEL_ID = 1L;
    private static final String[] CHANNEL_ARGS = { String.valueOf(CHANNEL_ID) };

    private PullToRefreshListView pullList;
    private TextView emptyView;

    @Override protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_feed);
        pullList = (PullToRefreshListView) findViewById(R.id.feed_list);
        pullList.setOnRefreshListener(this);
        final ListView listView = pullList.getRefreshableView();
        // Shows a failed load's message while the list is empty.
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        listView.setEmptyView(emptyView);
        final Cursor cursor = getContentResolver().query(EntryContract.ENTRIES_LIST_URI, null, "channel_id=?", CHANNEL_ARGS, null);
        // startManagingCursor ties the cursor to the activity's lifecycle, so it is deactivated
        // and closed along with the activity.
        startManagingCursor(cursor);
        listView.setAdapter(new EntryCursorAdapter(this, cursor, listView, R.layout.youtube_feed_entry));
        listView.setOnItemClickListener(this);
        new FeedLoadTask().execute();
    }

    @Override public final void onRefresh() {
        // Each pull makes a new task, since an AsyncTask can execute only once.
        new FeedLoadTask().execute();
    }

    @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        final String videoId = cursor.getString(cursor.getColumnIndexOrThrow("video_id"));
        // The video id from the tapped row's video_id column forms a watch URL, and a VIEW intent
        // lets the system choose what opens it.
        IntentLauncher.launchIntent(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
    }

    /**
     * Replaces the feed's rows with a new load; the client blocks on the network, so it runs off
     * the main thread. The list follows the provider's change notifications.
     */
    private final class FeedLoadTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * These fields are set on the main thread when the task object is made, so getString and
         * getContentResolver are called there, not in the background.
         */
        private final YouTubeFeedLoader loader = new YouTubeFeedLoader(YouTubeFeedActivity.this);
        private final ContentResolver resolver = getContentResolver();
        private final Uri feedUri = Uri.parse(getString(R.string.youtube_feed_url));

        @Override protected final Boolean doInBackground(Void... none) {
            // Rows are deleted before the load, so the list empties while the load runs and stays
            // empty if it fails; the empty view then shows the error.
            resolver.delete(EntryContract.ENTRIES_URI, "channel_id=?", CHANNEL_ARGS);
            // The URL's path names the API call: .../search, .../playlistItems or .../channels.
            final String call = feedUri.getLastPathSegment();
            if (call.equals("playlistItems")) {
                return loader.loadPlaylistItems(feedUri, CHANNEL_ID, resolver);
            }
            if (call.equals("channels")) {
                return loader.loadChannelUploads(feedUri, CHANNEL_ID, resolver);
            }
            // Any other last segment, search included, falls through to a video search.
            return loader.searchVideos(feedUri, CHANNEL_ID, resolver);
        }

        @Override protected final void onPostExecute(Boolean loaded) {
            // Empty text on success; on failure, the loader's errorMessage, which shows while the
            // list is empty.
            emptyView.setText(loaded ? "" : loader.errorMessage);
            // Ends the pull whatever the outcome, letting the header scroll away.
            pullList.onRefreshComplete();
        }
    }
}
