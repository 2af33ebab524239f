package net.mivorio.dev421413.app552473;

/**
 * The two directions a scroll can go.
 */
enum ScrollDirection { TO_PREVIOUS, TO_NEXT }
