package net.mivorio.dev421413.app552473;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.google.a.b.a.a_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Fetches video lists and inserts one row per video into EntryContract.ENTRIES_URI. Failures are
 * never thrown to callers. They end as a false return plus errorMessage and errorCode.
 */
public final class YouTubeFeedLoader {
    private Context context;
    String errorMessage;
    private int errorCode;
    a_2 youtube;
    private long channelId;

    public YouTubeFeedLoader(Context ctx) {
        this.channelId = -1L;
        this.errorMessage = "";
        this.errorCode = 0;
        this.context = ctx;
        this.errorMessage = "";
        this.errorCode = 0;
        final com.google.a.b.a.b builder = new com.google.a.b.a.b(new com.google.a.a.b.a.f(), new com.google.a.a.c.a.a(),
                new NoOpRequestInitializer(this)).g("net.mivorio.dev421413.app552473");
        this.youtube = new a_2(builder);
        if (this.youtube == null) {
            this.showError(50);
        }
    }

    /**
     * Every column is written, and null values become "", so readers never see null here.
     * EntryCursorAdapter treats an empty description or pubdate as absent.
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
        final String s = "Content Values Video id: " + contentValues.get("video_id");
        final String s2 = "Content Values Title: " + contentValues.get("title");
        final String s3 = "Content Values Description: " + contentValues.get("description");
        final String s4 = "Content Values Pub Date: " + contentValues.get("pubdate");
        final String s5 = "Content Values Thumbnail: " + contentValues.get("thumb");
        // Each call inserts a single row, so a failure partway through a list leaves the earlier
        // rows in place.
        contentResolver.insert(EntryContract.ENTRIES_URI, contentValues);
    }

    /**
     * Maps the API's error reasons to user-visible codes. The first known reason in the list wins,
     * and unknown reasons leave 99. For example, reasons [other, quotaExceeded, keyInvalid] give
     * 58.
     */
    private void handleServiceError(com.google.a.a.a.a.c exception) {
        int code = 99;
        for (com.google.a.a.a.a.b error : exception.a().a()) {
            final String reason = error.a();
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
     * The message is always rebuilt from the base resource string. The code is appended and stored
     * only when it is positive, e.g. 58 gives "<base> (58)". Zero leaves the previous errorCode
     * untouched.
     */
    final void showError(final int errorCode) {
        this.errorMessage = this.context.getResources().getString(R.string.youtube_data_error);
        if (errorCode > 0) {
            this.errorMessage += " (" + errorCode + ")";
            this.errorCode = errorCode;
        }
    }

    /**
     * Requires non-empty q and key parameters; otherwise it records code 52. part and fields fall
     * back to defaults when absent or empty. Returns true if results were inserted or the result
     * list was empty. Returns false for a null uri, a missing parameter, a null response or any
     * exception.
     */
    final boolean searchVideos(final Uri uri, final long channelId, final ContentResolver contentResolver) {
        if (uri != null) {
            String queryParameter = uri.getQueryParameter("part");
            if (queryParameter == null || queryParameter.equals("")) {
                queryParameter = "snippet";
            }
            String queryParameter2 = uri.getQueryParameter("fields");
            if (queryParameter2 == null || queryParameter2.equals("")) {
                queryParameter2 = "items(id/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";
            }
            final String queryParameter3 = uri.getQueryParameter("q");
            if (queryParameter3 != null && !queryParameter3.equals("")) {
                final String queryParameter4 = uri.getQueryParameter("key");
                if (queryParameter4 != null) {
                    if (!queryParameter4.equals("")) {
                        final String s = "queryParameterPart: " + queryParameter;
                        final String s2 = "queryParameterFields: " + queryParameter2;
                        final String s3 = "queryParameterQ: " + queryParameter3;
                        final String s4 = "queryParameterApiKey: " + queryParameter4;
                        try {
                            final com.google.a.b.a.h request = this.youtube.h().a(queryParameter);
                            request.b(queryParameter4);
                            request.f(queryParameter3);
                            request.c("video");
                            request.a(queryParameter2);
                            request.a(Long.valueOf(50L));
                            final com.google.a.b.a.a.ad response = request.b();
                            if (response != null) {
                                final List<com.google.a.b.a.a.ae> items = response.a();
                                // An empty or null item list still counts as success, so callers
                                // cannot tell "no videos" from "inserted".
                                if (items != null && !items.isEmpty()) {
                                    final Iterator<com.google.a.b.a.a.ae> iterator = items.iterator();
                                    boolean inserted = false;
                                    while (iterator.hasNext()) {
                                        final com.google.a.b.a.a.ae item = iterator.next();
                                        final com.google.a.b.a.a.ac itemId = item.a();
                                        final com.google.a.b.a.a.ag thumbnail = item.b().c().a();
                                        insertEntry(contentResolver, channelId, itemId.a(), item.b().g(), item.b().a(), item.b().b().a(), thumbnail.a());
                                        inserted = true;
                                    }
                                    return inserted;
                                }
                                return true;
                            }
                        }
                        catch (com.google.a.a.a.a.c serviceException) {
                            final String s5 = "There was a service error: " + serviceException.a().b() + " : " + serviceException.a().c();
                            this.handleServiceError(serviceException);
                        }
                        catch (IOException ex) {
                            final String s6 = "There was an IO error: " + ex.getCause() + " : " + ex.getMessage();
                            this.showError(99);
                        }
                        catch (Throwable t) {
                            // This also catches runtime exceptions raised while reading an item's
                            // nested fields. Rows inserted before that item stay in place.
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
     * Same contract as searchVideos, but keyed by playlistId instead of q, and with a fields
     * default that reads snippet/resourceId for the video id.
     */
    final boolean loadPlaylistItems(final Uri uri, final long channelId, final ContentResolver contentResolver) {
        if (uri != null) {
            String queryParameter = uri.getQueryParameter("part");
            if (queryParameter == null || queryParameter.equals("")) {
                queryParameter = "snippet";
            }
            String queryParameter2 = uri.getQueryParameter("fields");
            if (queryParameter2 == null || queryParameter2.equals("")) {
                queryParameter2 = "items(snippet/resourceId/videoId,snippet/publishedAt,snippet/title,snippet/description,snippet/thumbnails/default/url)";
            }
            final String queryParameter3 = uri.getQueryParameter("playlistId");
            if (queryParameter3 != null && !queryParameter3.equals("")) {
                final String queryParameter4 = uri.getQueryParameter("key");
                if (queryParameter4 != null) {
                    if (!queryParameter4.equals("")) {
                        final String s = "queryParameterPart: " + queryParameter;
                        final String s2 = "queryParameterFields: " + queryParameter2;
                        final String s3 = "queryParameterplaylistId: " + queryParameter3;
                        final String s4 = "queryParameterApiKey: " + queryParameter4;
                        try {
                            final com.google.a.b.a.f request = this.youtube.g().a(queryParameter);
                            request.c(queryParameter3);
                            request.b(queryParameter4);
                            request.a(queryParameter2);
                            request.a(Long.valueOf(50L));
                            final com.google.a.b.a.a.y response = request.b();
                            if (response != null) {
                                final List<com.google.a.b.a.a.w> items = response.a();
                                if (items != null && !items.isEmpty()) {
                                    final Iterator<com.google.a.b.a.a.w> iterator = items.iterator();
                                    boolean inserted = false;
                                    while (iterator.hasNext()) {
                                        final com.google.a.b.a.a.w item = iterator.next();
                                        final com.google.a.b.a.a.ag thumbnail = item.a().g().a();
                                        insertEntry(contentResolver, channelId, item.a().c().a(), item.a().h(), item.a().a(), item.a().b().a(), thumbnail.a());
                                        inserted = true;
                                    }
                                    return inserted;
                                }
                                return true;
                            }
                        }
                        catch (com.google.a.a.a.a.c serviceException) {
                            final String s5 = "There was a service error: " + serviceException.a().b() + " : " + serviceException.a().c();
                            this.handleServiceError(serviceException);
                        }
                        catch (IOException ex) {
                            final String s6 = "There was an IO error: " + ex.getCause() + " : " + ex.getMessage();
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
     * Resolves forUsername to the channel's uploads playlist, then delegates to loadPlaylistItems
     * with the same key. The nested call uses its own part and fields defaults, because only
     * playlistId and key are passed on. Errors from that call are recorded by it.
     */
    final boolean loadChannelUploads(final Uri uri, final long channelId, final ContentResolver contentResolver) {
        boolean loadPlaylistItems = false;
        if (uri != null) {
            String queryParameter = uri.getQueryParameter("part");
            if (queryParameter == null || queryParameter.equals("")) {
                queryParameter = "contentDetails";
            }
            String queryParameter2 = uri.getQueryParameter("fields");
            if (queryParameter2 == null || queryParameter2.equals("")) {
                queryParameter2 = "items/contentDetails/relatedPlaylists/uploads";
            }
            final String queryParameter3 = uri.getQueryParameter("forUsername");
            if (queryParameter3 == null || queryParameter3.equals("")) {
                this.showError(52);
                return false;
            }
            final String queryParameter4 = uri.getQueryParameter("key");
            if (queryParameter4 != null) {
                if (!queryParameter4.equals("")) {
                    final String s = "queryParameterPart: " + queryParameter;
                    final String s2 = "queryParameterFields: " + queryParameter2;
                    final String s3 = "queryParameterForUsername: " + queryParameter3;
                    final String s4 = "queryParameterApiKey: " + queryParameter4;
                    try {
                        final com.google.a.b.a.d request = this.youtube.f().a(queryParameter);
                        request.c(queryParameter3);
                        request.b(queryParameter4);
                        request.a(queryParameter2);
                        final com.google.a.b.a.a.i response = request.b();
                        if (response != null) {
                            final List<com.google.a.b.a.a.a> channels = response.a();
                            // Code 55 means no channel matched the user name; code 56 means a
                            // channel matched but had no uploads playlist id.
                            if (channels == null || channels.isEmpty()) {
                                this.showError(55);
                                return false;
                            }
                            // Only the first returned channel is used.
                            final String uploadsPlaylistId = channels.get(0).a().a().a();
                            final String s5 = "Uploads Playlist ID: " + uploadsPlaylistId;
                            if (uploadsPlaylistId != null && !uploadsPlaylistId.equals("")) {
                                final String string = "https://www.googleapis.com/youtube/v3/playlistItems?&playlistId=" + uploadsPlaylistId + "&key=" + queryParameter4;
                                final Uri uploads = Uri.parse(string);
                                if (uploads != null) {
                                    loadPlaylistItems = this.loadPlaylistItems(uploads, channelId, contentResolver);
                                }
                            }
                            else {
                                this.showError(56);
                            }
                        }
                    }
                    catch (com.google.a.a.a.a.c serviceException) {
                        final String s6 = "There was a service error: " + serviceException.a().b() + " : " + serviceException.a().c();
                        this.handleServiceError(serviceException);
                    }
                    catch (IOException ex) {
                        final String s7 = "There was an IO error: " + ex.getCause() + " : " + ex.getMessage();
                        this.showError(99);
                    }
                    catch (Throwable t) {
                        this.showError(99);
                    }
                    // Reached after a caught exception as well, and returns false in that case
                    // because the flag is still unset.
                    return loadPlaylistItems;
                }
            }
            // Reached when key is present but empty; a null key ends here too.
            this.showError(52);
            return false;
        }
        return false;
    }
}
