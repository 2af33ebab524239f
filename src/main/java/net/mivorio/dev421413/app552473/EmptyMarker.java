/*
 * Class with no members; its package-visible constructor ignores its byte argument and delegates
 * to the private one.
 */
package net.mivorio.dev421413.app552473;

@SuppressWarnings({"unused", "ClassWithoutLogger"})
public final class EmptyMarker {

    private EmptyMarker() {
    }

    EmptyMarker(@SuppressWarnings("UnusedParameters") final byte v) {
        this();
    }
}
