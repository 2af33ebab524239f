/*
 * Runs YouTubeFeedLoader's search, playlist and channel loads against a local HTTP server from
 * YouTubeStandIn, then reads the inserted rows back through the ContentResolver at
 * EntryContract.ENTRIES_URI. The youtube.root.url system property points the loader at that
 * server; setUp sets it and tearDown clears it. Failures are checked through errorMessage, which
 * is the youtube_data_error string followed by a numeric code in parentheses. The last test checks
 * DateHelper's parsing and elapsed-time text.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import youtube.standin.YouTubeStandIn;

/** YouTubeFeedLoader against the YouTube stand-in in stubs/, its rows read back from the provider. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeFeedLoaderTest {
    /**
     * Requests are written against this base, and the path and query after it choose the call and
     * its parameters.
     */
    private static final String API = "https://www.googleapis.com/youtube/v3/";
    private HttpServer server;
    private ContentResolver resolver;
    private String base;

    @Before
    public void setUp() throws IOException {
        // With port 0 the server takes any free port, which pointAt then reads back.
        server = YouTubeStandIn.start(0);
        pointAt(server);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // This is the error text without a code; each failure test expects it followed by its own
        // code.
        base = RuntimeEnvironment.getApplication().getString(R.string.youtube_data_error);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clearing the property keeps a later test from going to a stopped server.
        System.clearProperty("youtube.root.url");
    }

    private static void pointAt(HttpServer target) {
        System.setProperty("youtube.root.url", "http://127.0.0.1:" + target.getAddress().getPort() + "/");
    }

    private static YouTubeFeedLoader loader() {
        return new YouTubeFeedLoader(RuntimeEnvironment.getApplication());
    }

    // Each row as channel_id|video_id|title|description|pubdate|thumb, newest first.
    private List<String> rows() {
        final List<String> rows = new ArrayList<>();
        // Sorting by pubdate descending puts the newest first, in the order the asserts expect,
        // and try-with-resources closes the cursor.
        try (Cursor c = resolver.query(EntryContract.ENTRIES_URI, null, null, null, "pubdate DESC")) {
            while (c.moveToNext()) {
                rows.add(c.getLong(c.getColumnIndexOrThrow("channel_id")) + "|" + c.getString(c.getColumnIndexOrThrow("video_id"))
                        + "|" + c.getString(c.getColumnIndexOrThrow("title")) + "|" + c.getString(c.getColumnIndexOrThrow("description"))
                        + "|" + c.getString(c.getColumnIndexOrThrow("pubdate")) + "|" + c.getString(c.getColumnIndexOrThrow("thumb")));
            }
        }
        return rows;
    }

    private String thumb() {
        // Thumbnails point at the same local server, so the expected thumb value depends on its
        // port.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/thumb.png";
    }

    @Test
    public void searchInsertsARowPerMatchingVideo() {
        // The 7L passed in comes back as every row's channel_id.
        assertTrue(loader().searchVideos(Uri.parse(API + "search?part=snippet&q=gallery&key=standin-key"), 7L, resolver));
        final List<String> rows = rows();
        assertEquals(2, rows.size());
        // The video with the later pubdate comes first.
        assertEquals("7|vid0000001|Gallery walk-through|A tour of the six photo galleries.|2014-01-02T03:04:05.000Z|" + thumb(), rows.get(0));
        assertEquals("7|vid0000002|A wallpaper in one tap|Set any gallery photo as the wallpaper.|2013-12-20T10:00:00.000Z|" + thumb(), rows.get(1));
    }

    @Test
    public void playlistItemsInsertsThePlaylistsVideos() {
        assertTrue(loader().loadPlaylistItems(Uri.parse(API + "playlistItems?playlistId=PLmountains&key=standin-key"), 3L, resolver));
        assertEquals(List.of("3|vid0000003|Mountain timelapse|Clouds over the ridge at dawn.|2013-11-05T08:30:00.000Z|" + thumb()), rows());
    }

    @Test
    public void channelUploadsLoadsTheUploadsPlaylist() {
        // Only the start of each row is checked, and the uploads give the same two videos as the
        // search.
        assertTrue(loader().loadChannelUploads(Uri.parse(API + "channels?forUsername=mivoriophotos&key=standin-key"), 5L, resolver));
        final List<String> rows = rows();
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).startsWith("5|vid0000001|Gallery walk-through|"));
        assertTrue(rows.get(1).startsWith("5|vid0000002|A wallpaper in one tap|"));
    }

    @Test
    public void refusedKeyGives53() {
        final YouTubeFeedLoader loader = loader();
        // A failed load returns false, sets errorMessage, and writes no rows.
        assertFalse(loader.searchVideos(Uri.parse(API + "search?q=gallery&key=not-listed"), 1L, resolver));
        assertEquals(base + " (53)", loader.errorMessage);
        assertEquals(0, rows().size());
    }

    @Test
    public void unknownPlaylistGives54() {
        final YouTubeFeedLoader loader = loader();
        assertFalse(loader.loadPlaylistItems(Uri.parse(API + "playlistItems?playlistId=PLnone&key=standin-key"), 1L, resolver));
        assertEquals(base + " (54)", loader.errorMessage);
    }

    @Test
    public void unknownChannelGives55() {
        final YouTubeFeedLoader loader = loader();
        assertFalse(loader.loadChannelUploads(Uri.parse(API + "channels?forUsername=nobody&key=standin-key"), 1L, resolver));
        assertEquals(base + " (55)", loader.errorMessage);
    }

    @Test
    public void emptyKeyGives52() {
        final YouTubeFeedLoader loader = loader();
        assertFalse(loader.searchVideos(Uri.parse(API + "search?q=gallery&key="), 1L, resolver));
        assertEquals(base + " (52)", loader.errorMessage);
    }

    @Test
    public void firstKnownReasonOfSeveralGivesTheCode() throws IOException {
        // This server refuses every request with 403 and three reasons; the first is one the
        // loader does not know, and the test expects the next reason, the first it knows, to give
        // 58.
        final HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            final byte[] body = ("{\"error\":{\"code\":403,\"message\":\"m\",\"errors\":[{\"reason\":\"other\"},"
                    + "{\"reason\":\"quotaExceeded\"},{\"reason\":\"keyInvalid\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The body length is sent so the JSON goes out in full with the 403.
            exchange.sendResponseHeaders(403, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        // This replaces the setUp server for this test only, and tearDown clears the property
        // afterwards.
        pointAt(refusing);
        try {
            final YouTubeFeedLoader loader = loader();
            assertFalse(loader.searchVideos(Uri.parse(API + "search?q=gallery&key=standin-key"), 1L, resolver));
            assertEquals(base + " (58)", loader.errorMessage);
        }
        finally {
            refusing.stop(0);
        }
    }

    @Test
    public void dateHelperReadsRfc3339AndTellsTheElapsedTime() {
        final Date date = DateHelper.parseDate("2014-01-02T03:04:05.000Z");
        // The Z suffix is read as UTC, so the milliseconds do not depend on the default time zone.
        assertEquals(1388631845000L, date.getTime());
        // Text that is not RFC 3339 gives null rather than an exception.
        assertNull(DateHelper.parseDate("2 Jan 2014"));
        // Three times 86400000 ms, one day each, is reported as 3 days.
        assertEquals("3 days ago", DateHelper.formatElapsed(date, new Date(date.getTime() + 3 * 86400000L)));
    }
}
