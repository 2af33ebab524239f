package net.mivorio.dev421413.app552473;

/**
 * Base of the helpers that show a network's full-screen ads for an AdSlot.
 */
abstract class InterstitialHelperBase {
}
