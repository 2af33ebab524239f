/*
 * Stand-in for the Airpush360 ad network: it is not in rotation, keeps AdNetwork's defaults (it never
 * shows) and calls no ad service.
 */
package net.mivorio.dev421413.app552473;

public final class Airpush360Network extends AdNetwork {
}
