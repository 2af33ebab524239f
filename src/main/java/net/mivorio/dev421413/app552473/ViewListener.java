/*
 * Interface that extends BaseListener and declares nothing further.
 */
package net.mivorio.dev421413.app552473;

public interface ViewListener extends BaseListener {
}
