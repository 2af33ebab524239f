/*
 * Holds the parsed content URI of the feed provider's channels path, and inherits the _ID and
 * _COUNT column names from BaseColumns.
 */
package net.mivorio.dev421413.app552473;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChannelsContract implements BaseColumns
{
    public static final Uri CHANNELS_URI;
    
    static {
        CHANNELS_URI = Uri.parse("content://net.mivorio.dev421413.app552473.provider.YouTubeFeed/channels");
    }
}
