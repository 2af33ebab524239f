/*
 * Stacks a header and a refreshable view vertically, and brings the header into view by scrolling
 * the whole layout to a negative y. startsPull turns a gesture into a pull, taking it from the
 * child by interception. pullTo then tracks the pull and switches between PULL_TO_REFRESH and
 * RELEASE_TO_REFRESH as the header passes its full height. Lifting in the release state enters
 * REFRESHING, scrolls the header fully in and calls the listener. Touches are then ignored until
 * onRefreshComplete returns to PULL_TO_REFRESH and scrolls back to 0. Animated scrolls go through
 * one HeaderScroller at a time, posted on the handler.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A view with a header above its refreshable view. Pulling down while that view is at its top
 * shows the header; letting go once it is fully shown calls the refresh listener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    // The header moves half as far as the finger.
    static final float FRICTION = 2.0f;

    /**
     * PULL_TO_REFRESH covers both the idle header and a pull that has not yet passed the header's
     * height.
     */
    static final int PULL_TO_REFRESH = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;

    private final T refreshableView;
    private final PullHeaderView headerView;
    private final int headerHeight;
    private final int touchSlop;
    private final Handler handler;

    private int state;
    /**
     * True from the move that starts a pull until the finger lifts or the next down; once true,
     * startsPull stops re-checking.
     */
    private boolean isBeingDragged;
    /**
     * The down position is the origin for both the slop test and the pull distance in pullTo.
     */
    private float initialX;
    private float initialY;
    private OnRefreshListener onRefreshListener;
    private HeaderScroller headerScroller;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        handler = new Handler();
        // The minimum move in pixels before a touch counts as a drag, scaled for the screen
        // density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        state = PULL_TO_REFRESH;

        // Mode 1 pulls from the top.
        headerView = new PullHeaderView(context, 1, context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
        addView(headerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A negative top padding of the header's height hides it above the top edge; a negative
        // scroll brings it down into view.
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        // For example, a header 80 pixels tall gives a top padding of -80, and a scrollY of -80
        // shows it whole.
        setPadding(0, -headerHeight, 0, 0);

        refreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 gives the refreshable view all the height left below the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * Ends a refresh: the header shows its pull state again and scrolls back out of view.
     */
    public final void onRefreshComplete() {
        // Only a running refresh is ended; called at any other time this does nothing.
        if (state == REFRESHING) {
            state = PULL_TO_REFRESH;
            headerView.showPullState();
            smoothScrollTo(0);
        }
    }

    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    // Once a pull starts, the rest of the gesture comes to onTouchEvent and the list gets a cancel.
    @Override public final boolean onInterceptTouchEvent(MotionEvent event) {
        return state != REFRESHING && startsPull(event);
    }

    @Override public final boolean onTouchEvent(MotionEvent event) {
        if (state == REFRESHING) {
            // While refreshing, touches that reach here are not consumed.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch, as over the empty view; returning true
                // keeps the gesture coming here so it can still become a pull.
                startsPull(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startsPull(event)) {
                    pullTo(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift without a pull leaves the header alone.
                if (isBeingDragged) {
                    isBeingDragged = false;
                    if (state == RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else {
                        // Released short of the full height, the header slides back out without
                        // refreshing.
                        smoothScrollTo(0);
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * Records where the touch went down; a move down past the touch slop, more down than
     * sideways, while the refreshable view can't scroll further up, starts the pull.
     */
    private boolean startsPull(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            initialY = event.getY();
            isBeingDragged = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !isBeingDragged) {
            final float dy = event.getY() - initialY;
            // With a slop of 16, a move 20 down and 5 sideways starts a pull when the view is at
            // its top; 20 down and 30 sideways does not. canScrollVertically(-1) is false only
            // when the view cannot scroll further up.
            isBeingDragged = dy > touchSlop && dy > Math.abs(event.getX() - initialX) && !refreshableView.canScrollVertically(-1);
        }
        return isBeingDragged;
    }

    /**
     * Moves the header with the finger; past the header's height letting go refreshes, and going
     * back above it undoes that.
     */
    private void pullTo(float y) {
        // For example, down at 100 and finger at 300 gives min(-200, 0) / 2 = -100. A finger above
        // the down point gives 0, so the header never scrolls the other way.
        final int scroll = Math.round(Math.min(initialY - y, 0) / FRICTION);
        setHeaderScroll(scroll);
        // With an 80-pixel header, a scroll of -100 passes it and arms the refresh; exactly -80
        // does not.
        if (state == PULL_TO_REFRESH && -scroll > headerHeight) {
            state = RELEASE_TO_REFRESH;
            headerView.showReleaseState();
        } else if (state == RELEASE_TO_REFRESH && -scroll <= headerHeight) {
            state = PULL_TO_REFRESH;
            headerView.resetToPullState();
        }
    }

    // The header stays fully shown while the refresh runs.
    private void startRefreshing() {
        state = REFRESHING;
        headerView.showRefreshingState();
        smoothScrollTo(-headerHeight);
        // A listener must have been set before a pull can be released in the full state.
        onRefreshListener.onRefresh();
    }

    private void smoothScrollTo(int y) {
        // Stopping the old scroller first keeps two animations from fighting over scrollY.
        if (headerScroller != null) {
            headerScroller.stop();
        }
        // No scroller is made when the view is already at the target, so a zero-length animation
        // is never posted.
        if (getScrollY() != y) {
            headerScroller = new HeaderScroller(this, handler, getScrollY(), y);
            handler.post(headerScroller);
        }
    }
}
