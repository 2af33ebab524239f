/*
 * Lets the pull-to-refresh wrapper reach the list's own empty-view handling after the list's
 * override has passed the call on to it.
 */
package net.mivorio.dev421413.app552473;

import android.view.View;

/**
 * A list whose own setEmptyView is routed to its pull-to-refresh wrapper; setEmptyViewSuper is
 * the list's original handling, which the wrapper calls once it holds the view.
 */
interface EmptyViewHost {

    void setEmptyViewSuper(View emptyView);
}
