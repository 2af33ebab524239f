/*
 * Holds one shared EmptyMarker, created when this class is initialized.
 */
package net.mivorio.dev421413.app552473;

@SuppressWarnings("unused")

final class MarkerHolder {

    public static final EmptyMarker marker = new EmptyMarker((byte) 0);
}
