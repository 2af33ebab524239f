/*
 * Empty public interface; implementing types gain no methods from it.
 */
package net.mivorio.dev421413.app552473;

public interface Marker {
}
