/*
 * Caches one row's views for EntryCursorAdapter as the row's tag. bindView writes entryId, and
 * onContentChanged reads it back.
 */
package net.mivorio.dev421413.app552473;

import android.widget.ImageView;
import android.widget.TextView;

public final class EntryViewHolder {
    TextView titleView;
    TextView descriptionView;
    TextView dateView;
    ImageView thumbView;
    int entryId;

    protected EntryViewHolder() {
        this.titleView = null;
        this.descriptionView = null;
        this.dateView = null;
        this.thumbView = null;
        this.entryId = 0;
    }
}
