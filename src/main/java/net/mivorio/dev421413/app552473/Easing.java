/*
 * Maps elapsed time to distance covered along a cubic ease-out curve, keeping no state.
 */
package net.mivorio.dev421413.app552473;

/**
 * Cubic ease-out: fast at the start, slowing to a stop.
 */
final class Easing {

	/**
	 * The distance covered after currentMs of duration, going from 0 to target. For example, target
	 * 100 over 500 ms is at 87.5 after 250 ms.
	 */
	static float ease( float currentMs, float target, float duration ) {
		// left runs from -1 at the start to 0 at duration; past duration it turns positive and the
		// result goes beyond target.
		float left = currentMs / duration - 1;
		return target * ( left * left * left + 1 );
	}
}
