/*
 * Backs EntryContract's URIs with one SQLite table, entries, reached through an SQLiteOpenHelper
 * at version 1. Queries go straight to the table with the caller's projection, selection and
 * order; only ENTRIES_LIST_URI gets the default of newest pubdate first. Inserts and deletes
 * change the table and notify ENTRIES_URI, which every returned cursor watches. The uri argument
 * selects nothing else: inserts and deletes act on the table whatever uri is passed.
 */
package net.mivorio.dev421413.app552473;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's store of feed entries, one row per video as YouTubeFeedLoader.insertEntry writes it.
 * ENTRIES_URI takes insert, query and delete; ENTRIES_LIST_URI lists every entry, newest first,
 * for the feed screen.
 */
public final class YouTubeFeedProvider extends ContentProvider {
    private static final String TABLE = "entries";
    private SQLiteOpenHelper helper;

    @Override
    public final boolean onCreate() {
        // Making the helper does not open the database; the file is created or opened on the first
        // getReadableDatabase or getWritableDatabase call.
        this.helper = new SQLiteOpenHelper(this.getContext(), "youtube_feed.db", null, 1) {
            @Override
            public void onCreate(final SQLiteDatabase db) {
                // _id is the row key that cursor adapters expect; pubdate is TEXT, so its DESC
                // order compares strings.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER, "
                        + "video_id TEXT, title TEXT, description TEXT, pubdate TEXT, thumb TEXT)");
            }

            @Override
            public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            }
        };
        return true;
    }

    @Override
    public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        String order = sortOrder;
        if (order == null && EntryContract.ENTRIES_LIST_URI.equals(uri)) {
            order = "pubdate DESC";
        }
        final Cursor cursor = this.helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, order);
        // Every cursor watches ENTRIES_URI, where all writes notify, so the list's cursor reloads too.
        cursor.setNotificationUri(this.getContext().getContentResolver(), EntryContract.ENTRIES_URI);
        return cursor;
    }

    @Override
    public final Uri insert(final Uri uri, final ContentValues values) {
        final long id = this.helper.getWritableDatabase().insert(TABLE, null, values);
        // Notified after every insert, so a load of many rows refreshes the watching cursors once
        // per row.
        this.getContext().getContentResolver().notifyChange(EntryContract.ENTRIES_URI, null);
        return ContentUris.withAppendedId(EntryContract.ENTRIES_URI, id);
    }

    @Override
    public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // A null selection deletes every row; the count returned is the number of rows removed.
        final int count = this.helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        this.getContext().getContentResolver().notifyChange(EntryContract.ENTRIES_URI, null);
        return count;
    }

    // Entries are only inserted and deleted.
    @Override
    public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(final Uri uri) {
        return null;
    }
}
