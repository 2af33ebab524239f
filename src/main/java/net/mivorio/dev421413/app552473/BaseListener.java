package net.mivorio.dev421413.app552473;

/**
 * Common base of PageListener and ViewListener; it declares nothing.
 */
public interface BaseListener {
}
