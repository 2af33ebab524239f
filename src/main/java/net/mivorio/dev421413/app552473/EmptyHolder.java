/*
 * Declares a public final class with no fields or methods.
 */
package net.mivorio.dev421413.app552473;

@SuppressWarnings("ClassWithoutLogger")
public final class EmptyHolder {

}
