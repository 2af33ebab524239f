/*
 * Holds the two parsed content URIs of the feed provider: entries, which YouTubeFeedLoader inserts
 * rows into, and entrieslist. BaseColumns supplies _ID and _COUNT.
 */
package net.mivorio.dev421413.app552473;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EntryContract implements BaseColumns {
    public static final Uri ENTRIES_URI;
    public static final Uri ENTRIES_LIST_URI;

    static {
        ENTRIES_URI = Uri.parse("content://net.mivorio.dev421413.app552473.provider.YouTubeFeed/entries");
        ENTRIES_LIST_URI = Uri.parse("content://net.mivorio.dev421413.app552473.provider.YouTubeFeed/entrieslist");
    }
}
