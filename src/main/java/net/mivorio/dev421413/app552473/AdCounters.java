/*
 * Holds two shared static counters and a switch that always reports disabled.
 */
package net.mivorio.dev421413.app552473;

public final class AdCounters {
    public static int navigationCount = 0;
    public static int counterB = 0;

    public static boolean isEnabled() {
        return false;
    }
}
