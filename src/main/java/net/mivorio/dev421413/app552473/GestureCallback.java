/*
 * onGesture reports every tracker's event as not consumed until a subclass says otherwise.
 */
package net.mivorio.dev421413.app552473;

/**
 * A TouchTrackerListener that uses no step; subclasses override what they handle.
 */
class GestureCallback implements TouchTrackerListener {

	@Override public boolean onGesture( TouchTracker tracker ) {
		return false;
	}
}
