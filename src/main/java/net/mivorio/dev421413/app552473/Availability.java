/*
 * A single check that reports whether something is currently available.
 */
package net.mivorio.dev421413.app552473;

public interface Availability {
    public boolean isAvailable();
}
