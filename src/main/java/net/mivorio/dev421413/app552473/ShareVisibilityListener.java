/*
 * A single boolean query, isEnabled, about the share provider's availability.
 */
package net.mivorio.dev421413.app552473;

/**
 * A yes/no check on the share provider, answered by ShareAvailabilityCheck.
 */
interface ShareVisibilityListener {
    boolean isEnabled();
}
