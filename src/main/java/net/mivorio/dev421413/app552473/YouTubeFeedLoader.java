/*
 * Fetches video metadata from the YouTube Data API through the Google API client and inserts one
 * row per video into EntryContract.ENTRIES_URI, tagged with a channel id from the caller. Each
 * loading method reads its settings from a Uri's query parameters: part, fields, key, and one of
 * q, playlistId or forUsername. It makes one request and returns true once a non-null response has
 * been handled. loadChannelUploads first looks up a user's uploads playlist, then passes it to
 * loadPlaylistItems. Failures are not thrown to the caller; they set errorMessage and errorCode
 * through showError.
 */
package net.mivorio.dev421413.app552473;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class YouTubeFeedLoader {
    private Context context;
    /**
     * The last error text: the youtube_data_error string plus the code. Nothing in this class
     * clears it after the constructor.
     */
    String errorMessage;
    /**
     * The last positive code passed to showError; it stays 0 until the first error.
     */
    private int errorCode;
    YouTube youtube;
    private long channelId;

    public YouTubeFeedLoader(Context ctx) {
        this.channelId = -1L;
        this.errorMessage = "";
        this.errorCode = 0;
        this.context = ctx;
        this.errorMessage = "";
        this.errorCode = 0;
        // Requests use the java.net HTTP transport and Gson for JSON parsing.
        final YouTube.Builder builder = new YouTube.Builder(new NetHttpTransport(), new GsonFactory(),
                new NoOpRequestInitializer(this)).setApplicationName("net.mivorio.dev421413.app552473");
        // The system property youtube.root.url, when set, points the client at another server.
        final String rootUrl = System.getProperty("youtube.root.url");
        if (rootUrl != null) {
            builder.setRootUrl(rootUrl);
        }
        this.youtube = builder.build();
        // Code 50 records that the builder returned no client.
        if (this.youtube == null) {
            this.showError(50);
        }
    }

    /**
     * Writes all six columns every time, storing an empty string for any null value. The Uri that
     * insert returns is not used.
     */
    private static void insertEntry(ContentResolver contentResolver, long channelId, String vid, String title, String description, String pubDate, String thumb) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("channel_id", (Long.valueOf(channelId)));
        if (vid != null) {
            contentValues.put("video_id", vid);
        }
        else {
            contentValues.put("video_id", "");
        }
        if (title != null) {
            contentValues.put("title", title);
        }
        else {
            contentValues.put("title", "");
        }
        if (description != null) {
            contentValues.put("description", description);
        }
        else {
            contentValues.put("description", "");
        }
        if (pubDate != null) {
            contentValues.put("pubdate", pubDate);
        }
        else {
            contentValues.put("pubdate", "");
        }
        if (thumb != null) {
            contentValues.put("thumb", thumb);
        }
        else {
            contentValues.put("thumb", "");
        }
        contentResolver.insert(EntryContract.ENTRIES_URI, contentValues);
    }

    /**
     * Maps the first recognised reason to its code. Unknown reasons are skipped, and if none is
     * recognised the code stays 99. Example: the reasons backendError then quotaExceeded give 58.
     */
    private void handleServiceError(GoogleJsonResponseException exception) {
        int code = 99;
        for (GoogleJsonError.ErrorInfo error : exception.getDetails().getErrors()) {
            final String reason = error.getReason();
            if (reason.equals("keyInvalid")) {
                code = 53;
                break;
            }
            if (reason.equals("playlistNotFound")) {
                code = 54;
                break;
            }
            if (reason.equals("playlistItemsNotAccessible")) {
                code = 57;
                break;
            }
            if (reason.equals("quotaExceeded")) {
                code = 58;
                break;
            }
            if (reason.equals("accessNotConfigured")) {
                code = 59;
                break;
            }
        }
        this.showError(code);
    }

    /**
     * Always resets the message to the base string. A code above 0 is stored and appended as "
     * (code)", so 54 gives the base message followed by " (54)". A code of 0 or less leaves
     * errorCode unchanged.
     */
    final void showError(final int errorCode) {
        this.errorMessage = this.context.getResources().getString(R.string.youtube_data_error);
        if (errorCode > 0) {
            this.errorMessage += " (" + errorCode + ")";
            this.errorCode = errorCode;
        }
    }

    /**
     * Needs a non-empty q and key, or it records code 52. part and fields fall back to defaults
     * when absent or empty. Returns true for a response with no items as well, and false after any
     * error or a null response.
     */
    final boolean searchVideos(final Uri uri, final long channelId, final ContentResolver contentResolver) {
        if (uri != null) {
            String part = uri.getQueryParameter("part");
            if (part == null || part.equals("")) {
                part = "snippet";
            }
            String fields = uri.getQueryParameter("fields");
            if (fields == null || fields.equals("")) {
                fields = "items(id/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";
            }
            final String query = uri.getQueryParameter("q");
            if (query != null && !query.equals("")) {
                final String key = uri.getQueryParameter("key");
                if (key != null) {
                    if (!key.equals("")) {
                        try {
                            final YouTube.Search.List request = this.youtube.search().list(Collections.singletonList(part));
                            request.setKey(key);
                            request.setQ(query);
                            // Asks only for videos, and for a single page of at most 50 results.
                            request.setType(Collections.singletonList("video"));
                            request.setFields(fields);
                            request.setMaxResults(Long.valueOf(50L));
                            final SearchListResponse response = request.execute();
                            if (response != null) {
                                final List<SearchResult> items = response.getItems();
                                if (items != null && !items.isEmpty()) {
                                    final Iterator<SearchResult> iterator = items.iterator();
                                    boolean inserted = false;
                                    // Rows are inserted one at a time, so an exception partway
                                    // through leaves the earlier rows in place, and the method
                                    // returns false.
                                    while (iterator.hasNext()) {
                                        final SearchResult item = iterator.next();
                                        final ResourceId itemId = item.getId();
                                        final Thumbnail thumbnail = item.getSnippet().getThumbnails().getDefault();
                                        insertEntry(contentResolver, channelId, itemId.getVideoId(), item.getSnippet().getTitle(), item.getSnippet().getDescription(), item.getSnippet().getPublishedAt().toStringRfc3339(), thumbnail.getUrl());
                                        inserted = true;
                                    }
                                    return inserted;
                                }
                                return true;
                            }
                        }
                        catch (GoogleJsonResponseException serviceException) {
                            this.handleServiceError(serviceException);
                        }
                        catch (IOException ex) {
                            this.showError(99);
                        }
                        catch (Throwable t) {
                            this.showError(99);
                        }
                    }
                    else {
                        this.showError(52);
                    }
                }
                else {
                    this.showError(52);
                }
            }
            else {
                this.showError(52);
            }
        }
        return false;
    }

    /**
     * Follows the same flow as searchVideos, keyed by playlistId instead of q. The video id comes
     * from the snippet's resourceId.
     */
    final boolean loadPlaylistItems(final Uri uri, final long channelId, final ContentResolver contentResolver) {
        if (uri != null) {
            String part = uri.getQueryParameter("part");
            if (part == null || part.equals("")) {
                part = "snippet";
            }
            String fields = uri.getQueryParameter("fields");
            if (fields == null || fields.equals("")) {
                fields = "items(snippet/resourceId/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";
            }
            final String playlistId = uri.getQueryParameter("playlistId");
            if (playlistId != null && !playlistId.equals("")) {
                final String key = uri.getQueryParameter("key");
                if (key != null) {
                    if (!key.equals("")) {
                        try {
                            final YouTube.PlaylistItems.List request = this.youtube.playlistItems().list(Collections.singletonList(part));
                            request.setPlaylistId(playlistId);
                            request.setKey(key);
                            request.setFields(fields);
                            request.setMaxResults(Long.valueOf(50L));
                            final PlaylistItemListResponse response = request.execute();
                            if (response != null) {
                                final List<PlaylistItem> items = response.getItems();
                                if (items != null && !items.isEmpty()) {
                                    final Iterator<PlaylistItem> iterator = items.iterator();
                                    boolean inserted = false;
                                    while (iterator.hasNext()) {
                                        final PlaylistItem item = iterator.next();
                                        final Thumbnail thumbnail = item.getSnippet().getThumbnails().getDefault();
                                        insertEntry(contentResolver, channelId, item.getSnippet().getResourceId().getVideoId(), item.getSnippet().getTitle(), item.getSnippet().getDescription(), item.getSnippet().getPublishedAt().toStringRfc3339(), thumbnail.getUrl());
                                        inserted = true;
                                    }
                                    return inserted;
                                }
                                return true;
                            }
                        }
                        catch (GoogleJsonResponseException serviceException) {
                            this.handleServiceError(serviceException);
                        }
                        catch (IOException ex) {
                            this.showError(99);
                        }
                        catch (Throwable t) {
                            this.showError(99);
                        }
                    }
                    else {
                        this.showError(52);
                    }
                }
                else {
                    this.showError(52);
                }
            }
            else {
                this.showError(52);
            }
        }
        return false;
    }

    /**
     * Requires forUsername, which is checked before key; either one missing or empty gives code
     * 52. Looks up the channel, takes the first channel's uploads playlist id and passes it to
     * loadPlaylistItems, whose result becomes the return value. No channel gives code 55, and an
     * empty uploads id gives code 56.
     */
    final boolean loadChannelUploads(final Uri uri, final long channelId, final ContentResolver contentResolver) {
        boolean loaded = false;
        if (uri != null) {
            String part = uri.getQueryParameter("part");
            if (part == null || part.equals("")) {
                part = "contentDetails";
            }
            String fields = uri.getQueryParameter("fields");
            if (fields == null || fields.equals("")) {
                fields = "items/contentDetails/relatedPlaylists/uploads";
            }
            final String forUsername = uri.getQueryParameter("forUsername");
            if (forUsername == null || forUsername.equals("")) {
                this.showError(52);
                return false;
            }
            final String key = uri.getQueryParameter("key");
            if (key != null) {
                if (!key.equals("")) {
                    try {
                        final YouTube.Channels.List request = this.youtube.channels().list(Collections.singletonList(part));
                        request.setForUsername(forUsername);
                        request.setKey(key);
                        request.setFields(fields);
                        final ChannelListResponse response = request.execute();
                        if (response != null) {
                            final List<Channel> channels = response.getItems();
                            if (channels == null || channels.isEmpty()) {
                                this.showError(55);
                                return false;
                            }
                            final String uploadsPlaylistId = channels.get(0).getContentDetails().getRelatedPlaylists().getUploads();
                            if (uploadsPlaylistId != null && !uploadsPlaylistId.equals("")) {
                                // Only playlistId and key are carried over, so the playlist
                                // request uses loadPlaylistItems' default part and fields, not the
                                // ones given here.
                                final String uploadsUrl = "https://www.googleapis.com/youtube/v3/playlistItems?&playlistId=" + uploadsPlaylistId + "&key=" + key;
                                final Uri uploads = Uri.parse(uploadsUrl);
                                if (uploads != null) {
                                    loaded = this.loadPlaylistItems(uploads, channelId, contentResolver);
                                }
                            }
                            else {
                                this.showError(56);
                            }
                        }
                    }
                    catch (GoogleJsonResponseException serviceException) {
                        this.handleServiceError(serviceException);
                    }
                    catch (IOException ex) {
                        this.showError(99);
                    }
                    catch (Throwable t) {
                        this.showError(99);
                    }
                    // Also reached for a null response, which returns false without recording an
                    // error.
                    return loaded;
                }
            }
            // Reached when key is null or empty.
            this.showError(52);
            return false;
        }
        return false;
    }
}
