package net.mivorio.dev421413.app552473;

/**
 * Told of each step of an active two-pointer gesture.
 */
interface TouchTrackerListener {
	/**
	 * Returns true when the step was used: the tracker then measures the next step from this
	 * event, else from the older one it keeps.
	 */
	boolean onGesture( TouchTracker tracker );
}
