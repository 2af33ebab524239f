/*
 * Static helpers that turn feed timestamps into Date values and a Date into relative wording. A
 * null from parseDate must be checked before calling formatElapsed, which dereferences its date.
 */
package net.mivorio.dev421413.app552473;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates of the feed's rows: the RFC 3339 text the YouTube client gives (2014-01-02T03:04:05.000Z)
 * and the relative time the list shows for it.
 */
final class DateHelper {
    private DateHelper() {
    }

    /**
     * Null when the text isn't such a date. The API gives UTC times ending in "Z"; the pattern reads
     * that letter literally because SimpleDateFormat's X needs API 24.
     */
    static Date parseDate(final String text) {
        // A new format is made on each call because SimpleDateFormat is not thread-safe; Locale.US
        // keeps the digits ASCII whatever the device language.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without UTC, the literal Z would be read in the device's zone and the time shifted by
        // its offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Text without milliseconds, such as 2014-01-02T03:04:05Z, fails the pattern and
            // yields null; parse ignores any text after the Z.
            return format.parse(text);
        }
        catch (ParseException ex) {
            return null;
        }
    }

    /**
     * The platform's wording, in minutes at the finest, e.g. "3 days ago".
     */
    static String formatElapsed(final Date date, final Date now) {
        // A date after now gets the future wording, such as "in 3 days".
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
