/*
 * Final class with no fields, methods or declared constructor.
 */
package net.mivorio.dev421413.app552473;

public final class EmptyHolder2 {
}
