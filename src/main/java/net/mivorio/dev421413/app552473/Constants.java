/*
 * Declares an empty final class with no fields or methods.
 */
package net.mivorio.dev421413.app552473;

public final class Constants
{
}
