/*
 * ListView wrapped by a PullToRefreshListView. Calls to setEmptyView are redirected to the outer
 * view, setEmptyViewSuper reaches ListView's own empty-view handling, and getContextMenuInfo is
 * widened to public by delegating to the inherited method.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class RefreshListView extends ListView implements EmptyViewHost {

	final PullToRefreshListView refreshView;

	public RefreshListView(PullToRefreshListView view, Context context, AttributeSet attrs) {
		super( context, attrs );
		refreshView = view;
	}

	@Override public final void setEmptyViewSuper(View emptyView) {
		super.setEmptyView( emptyView );
	}

	@Override public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}

	@Override public final void setEmptyView(View emptyView) {
		refreshView.setEmptyView( emptyView );
	}
}
