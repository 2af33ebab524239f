/*
 * Keeps the measurements of a two-pointer gesture between events. setContext compares pointers 0
 * and 1 of the current event with those of the kept previous event. It stores the vectors between
 * the pointers, the midpoint focus, the elapsed time and the summed pressures, and clears scale.
 * computeSpan and computePreviousSpan turn the stored vectors into distances, and reset recycles
 * the kept event and clears the flags.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The state of a two-pointer gesture, which MultiTouchGestureHandler drives: the kept previous
 * event and, from it and the current event, the pointers' spans, focus, pressures and time apart.
 */
final class TouchTracker {

	final Context context;
	final TouchTrackerListener listener;
	/** Set by MultiTouchGestureHandler while a two-pointer gesture is active. */
	boolean inProgress;
	/** A pointer is within edgeSlop of the screen's edge, so the gesture is not active yet. */
	boolean sloppyGesture;
	final float edgeSlop;
	float rightSlopEdge;
	float bottomSlopEdge;
	float focusX;
	float focusY;
	MotionEvent previousEvent;
	long timeDelta;
	float currentPressure;
	float previousPressure;
	/** The step factor between the previous and the current event; -1 until computed. */
	float scale = -1F;
	private float currentDx;
	private float currentDy;
	private float previousDx;
	private float previousDy;

	TouchTracker( Context context, GestureCallback listener ) {
		this.context = context;
		this.listener = listener;
		this.edgeSlop = ViewConfiguration.get( context ).getScaledEdgeSlop();
	}

	/** Ends the gesture and drops the kept event. */
	final void reset() {
		if ( previousEvent != null ) {
			// Recycling returns the event to the system pool, so it must not be touched
			// afterwards; nulling the field ensures that.
			previousEvent.recycle();
			previousEvent = null;
		}
		sloppyGesture = false;
		inProgress = false;
	}

	/** Measures the current two-pointer event against the kept previous one. */
	final void setContext( MotionEvent event ) {
		// previousEvent must be non-null, and both events need at least two pointers, or the
		// getX(1) calls throw.
		MotionEvent previous = previousEvent;
		previousDx = previous.getX( 1 ) - previous.getX( 0 );
		previousDy = previous.getY( 1 ) - previous.getY( 0 );
		currentDx = event.getX( 1 ) - event.getX( 0 );
		currentDy = event.getY( 1 ) - event.getY( 0 );
		// The focus is midway between the two pointers.
		focusX = event.getX( 0 ) + currentDx / 2;
		focusY = event.getY( 0 ) + currentDy / 2;
		timeDelta = event.getEventTime() - previous.getEventTime();
		currentPressure = event.getPressure( 0 ) + event.getPressure( 1 );
		previousPressure = previous.getPressure( 0 ) + previous.getPressure( 1 );
		// Cleared so a factor from the previous step is not reused; -1 marks it as not yet
		// computed for this pair.
		scale = -1F;
	}

	/** The distance between the two pointers now. */
	final float computeSpan() {
		// Pointers at (0,0) and (30,40) give currentDx 30 and currentDy 40, so the span is 50.
		return (float) Math.hypot( currentDx, currentDy );
	}

	/**
	 * The distance between the two pointers in the previous event: the base that
	 * TouchGestureListener divides computeSpan() by for the step factor.
	 */
	final float computePreviousSpan() {
		return (float) Math.hypot( previousDx, previousDy );
	}

	/** The second pointer's screen position: its view position moved by the view's screen offset. */
	static float getSecondRawX( MotionEvent event ) {
		// getRawX minus getX is the view's screen offset, which is the same for every pointer;
		// with the view at x 100 and the second pointer at 50, the result is 150.
		return event.getX( 1 ) + event.getRawX() - event.getX();
	}

	static float getSecondRawY( MotionEvent event ) {
		return event.getY( 1 ) + event.getRawY() - event.getY();
	}
}
