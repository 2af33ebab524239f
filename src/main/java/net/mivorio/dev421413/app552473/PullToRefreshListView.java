/*
 * Puts a RefreshListView into the pull-to-refresh base as its refreshable view, and lets an empty
 * view sit beside it as a weighted sibling under the header.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView under a pull-to-refresh header.
 */
public final class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override final ListView createRefreshableView(Context context, AttributeSet attrs) {
        final RefreshListView listView = new RefreshListView(this, context, attrs);
        // The attributes carry this view's id; the inner list must not share it.
        listView.setId(android.R.id.list);
        return listView;
    }

    /**
     * The empty view is held below the header, beside the list, so the header can still be
     * pulled while the list is empty and hidden.
     */
    public final void setEmptyView(View emptyView) {
        // Uses the same weight as the list, so the two split the space below the header by
        // visibility.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        ((EmptyViewHost) getRefreshableView()).setEmptyViewSuper(emptyView);
    }
}
