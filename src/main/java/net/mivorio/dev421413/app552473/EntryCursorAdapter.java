/*
 * Fills list rows of video entries from a cursor that must carry the _id, title, description,
 * pubdate and thumb columns. newView inflates a row and stores an EntryViewHolder as its tag.
 * bindView copies the current cursor row into that holder's views, loading the thumbnail through
 * Picasso and showing the date as elapsed time through DateHelper. The adapter is built with
 * auto-requery, so content changes reach onContentChanged. That method remembers which entry was
 * at the top of the ListView and scrolls back to it after the reload.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.Date;

public final class EntryCursorAdapter extends CursorAdapter {
    protected final LayoutInflater inflater;
    protected int layoutResId;
    protected int idColumn;
    protected int titleColumn;
    protected int descriptionColumn;
    protected int dateColumn;
    protected int thumbColumn;
    protected int titleViewId;
    protected int descriptionViewId;
    protected int dateViewId;
    protected int thumbViewId;
    protected int thumbnailWidth;
    protected int thumbnailHeight;
    protected int gravity;
    protected boolean showThumbnails;
    protected Context context;
    protected ListView listView;
    protected boolean hasHeader;
    protected boolean hideDate;
    /**
     * A shared transparent drawable that PlaceholderImageGetter returns for every image in a
     * title.
     */
    protected static ColorDrawable placeholderDrawable;
    /**
     * Used by bindView when it turns an HTML title into text.
     */
    static Html.ImageGetter imageGetter;

    /**
     * The cursor must be non-null and have all five columns, or getColumnIndexOrThrow throws.
     * Column indexes are looked up only once, so any later cursor must keep the same column
     * layout.
     */
    public EntryCursorAdapter(final Context context, final Cursor cursor, final ListView listView, final int layoutResId) {
        // With autoRequery set to true, CursorAdapter calls onContentChanged when the cursor's
        // data changes.
        super(context, cursor, true);
        this.showThumbnails = false;
        this.thumbnailWidth = 0;
        this.thumbnailHeight = 0;
        this.gravity = Gravity.CENTER;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResId = layoutResId;
        this.idColumn = cursor.getColumnIndexOrThrow("_id");
        this.titleColumn = cursor.getColumnIndexOrThrow("title");
        this.descriptionColumn = cursor.getColumnIndexOrThrow("description");
        this.dateColumn = cursor.getColumnIndexOrThrow("pubdate");
        this.thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        this.titleViewId = R.id.entry_title;
        this.descriptionViewId = R.id.entry_description;
        this.dateViewId = R.id.entry_date;
        this.thumbViewId = R.id.thumbnail;
        // Thumbnails are on by default. A width and height of 0 keep the layout's own thumbnail
        // size.
        this.showThumbnails = true;
        this.listView = listView;
        this.hasHeader = false;
        this.hideDate = false;
    }

    public final void bindView(final View view, final Context context, final Cursor cursor) {
        if (view != null) {
            if (cursor != null) {
                // Only rows made by newView carry a holder; any other view is left untouched.
                final EntryViewHolder entryViewHolder = (EntryViewHolder)view.getTag();
                if (entryViewHolder != null) {
                    // Saved so that onContentChanged can find this entry again after a reload.
                    entryViewHolder.entryId = cursor.getInt(this.idColumn);
                    if (this.showThumbnails && entryViewHolder.thumbView != null) {
                        final String thumbUrl = cursor.getString(this.thumbColumn);
                        // No placeholder is shown while loading; a failed load shows the default
                        // feed image.
                        Picasso.with(entryViewHolder.thumbView.getContext()).load(thumbUrl).placeholder(null).error(R.drawable.youtube_feed_default).into(entryViewHolder.thumbView);
                    }
                    if (entryViewHolder.titleView != null) {
                        final String title = cursor.getString(this.titleColumn);
                        if (title != null) {
                            // HTML in the title is rendered, and every img tag gets the shared
                            // transparent drawable instead of a fetched image.
                            entryViewHolder.titleView.setText(Html.fromHtml(title, EntryCursorAdapter.imageGetter, null));
                        }
                        else {
                            entryViewHolder.titleView.setText("");
                        }
                    }
                    if (entryViewHolder.descriptionView != null) {
                        final String description = cursor.getString(this.descriptionColumn);
                        if (description != null) {
                            // The description is hidden when it is empty or identical to the
                            // title. Otherwise leading whitespace is stripped, so "  Hi" shows as
                            // "Hi". The title comparison uses the raw text, so "  Hi" under the
                            // title "Hi" is still shown.
                            if (!description.equals(cursor.getString(this.titleColumn)) && !description.equals("")) {
                                entryViewHolder.descriptionView.setText(description.replaceAll("^\\s+", ""));
                                if (entryViewHolder.descriptionView.getVisibility() != View.VISIBLE) {
                                    entryViewHolder.descriptionView.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                entryViewHolder.descriptionView.setVisibility(View.GONE);
                            }
                        }
                        else {
                            entryViewHolder.descriptionView.setVisibility(View.GONE);
                        }
                    }
                    // dateView is null when newView applied hideDate.
                    if (entryViewHolder.dateView != null) {
                        final String pubDateText = cursor.getString(this.dateColumn);
                        if (pubDateText != null && !pubDateText.equals("")) {
                            final Date pubDate = DateHelper.parseDate(pubDateText);
                            final Date now = new Date();
                            // A date that cannot be parsed blanks the text but keeps the view's
                            // current visibility.
                            if (pubDate != null) {
                                final String relativeDate = DateHelper.formatElapsed(pubDate, now);
                                entryViewHolder.dateView.setText(relativeDate);
                                entryViewHolder.dateView.setVisibility(View.VISIBLE);
                            }
                            else {
                                entryViewHolder.dateView.setText("");
                            }
                        }
                        else {
                            entryViewHolder.dateView.setText("");
                        }
                    }
                }
            }
        }
    }

    public final View newView(final Context context, final Cursor cursor, final ViewGroup viewGroup) {
        // Inflated without attaching, because the ListView attaches the row itself.
        final View row = this.inflater.inflate(this.layoutResId, viewGroup, false);
        if (row != null) {
            final EntryViewHolder holder = new EntryViewHolder();
            holder.titleView = (TextView)row.findViewById(this.titleViewId);
            holder.descriptionView = (TextView)row.findViewById(this.descriptionViewId);
            holder.dateView = (TextView)row.findViewById(this.dateViewId);
            // Nulling the reference as well means bindView never writes a date into this row.
            if (this.hideDate) {
                if (holder.dateView != null) {
                    holder.dateView.setVisibility(View.GONE);
                }
                holder.dateView = null;
            }
            if (this.showThumbnails) {
                holder.thumbView = (ImageView)row.findViewById(this.thumbViewId);
            }
            else {
                holder.thumbView = null;
            }
            // Resizing needs both dimensions set. The thumbnail_selector view, if present, gets
            // the same centered size as the thumbnail.
            if (this.thumbnailWidth != 0 && this.thumbnailHeight != 0 && holder.thumbView != null) {
                holder.thumbView.setLayoutParams(new FrameLayout.LayoutParams(this.thumbnailWidth, this.thumbnailHeight, Gravity.CENTER));
                final ImageView imageView = (ImageView)row.findViewById(R.id.thumbnail_selector);
                if (imageView != null) {
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(this.thumbnailWidth, this.thumbnailHeight, Gravity.CENTER));
                }
            }
            row.setTag(holder);
        }
        return row;
    }

    // Keeps the list scrolled to the entry that was on top before the content reloaded.
    protected final void onContentChanged() {
        // The top offset used when the list has no child view after the reload.
        int defaultTop = 0;
        int firstVisiblePosition;
        int firstEntryId;
        if (this.listView != null) {
            firstVisiblePosition = this.listView.getFirstVisiblePosition();
            // With a header row, list positions run one ahead of cursor positions, so list
            // position 1 is cursor row 0.
            if (this.hasHeader) {
                --firstVisiblePosition;
            }
            // A negative position means the header itself is on top, so no entry is remembered.
            if (firstVisiblePosition >= 0) {
                final View childAt = this.listView.getChildAt(0);
                if (childAt != null) {
                    final EntryViewHolder entryViewHolder = (EntryViewHolder)childAt.getTag();
                    if (entryViewHolder != null) {
                        firstEntryId = entryViewHolder.entryId;
                    }
                    else {
                        firstEntryId = -1;
                    }
                }
                else {
                    firstEntryId = -1;
                }
            }
            else {
                firstEntryId = -1;
            }
        }
        else {
            firstEntryId = -1;
            firstVisiblePosition = 0;
        }
        // Requeries the cursor, so the top child and its position must be read before this call.
        super.onContentChanged();
        if (firstEntryId != -1 && this.listView != null) {
            final Cursor cursor = this.getCursor();
            // Walks the new cursor from the start to find the remembered entry's new row.
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                int position = 0;
                do {
                    if (cursor.getInt(this.idColumn) == firstEntryId) {
                        if (position != firstVisiblePosition) {
                            // Example: the entry was cursor row 3 with no header and is row 8
                            // after five new rows arrive, so selection = 8 - 3 + 3 = 8. With a
                            // header the list position was 4, so selection = 8 - 3 + 4 = 9,
                            // counting the header.
                            final int selection = position - firstVisiblePosition + this.listView.getFirstVisiblePosition();
                            final View firstChild = this.listView.getChildAt(0);
                            // Keeping the old top offset leaves the entry at the same pixel
                            // position, not just flush with the top edge.
                            final int top = firstChild != null ? firstChild.getTop() : defaultTop;
                            this.listView.setSelectionFromTop(selection, top);
                        }
                        // Stops at the first match. If the entry is no longer in the cursor, the
                        // loop ends without changing the scroll position.
                        return;
                    }
                    position++;
                } while (cursor.moveToNext());
            }
        }
    }

    static {
        EntryCursorAdapter.placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
        EntryCursorAdapter.imageGetter = new PlaceholderImageGetter();
    }
}
