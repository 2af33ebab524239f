/*
 * A veto hook without arguments; false lets ChooserHistory return the chosen activity.
 */
package net.mivorio.dev421413.app552473;

/**
 * Asked by ChooserHistory before a chosen activity is returned; true cancels the choice.
 */
interface OnChooseActivityListener {
    boolean onChooseActivity();
}
