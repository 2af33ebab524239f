/*
 * Enum of five constants naming when a show callback runs.
 */
package net.mivorio.dev421413.app552473;

public enum ShowCallbackType {
	RUN_BEFORE_SHOWING, RUN_AFTER_SHOWING, RUN_ON_CLOSED, RUN_ON_CLOSED_OR_FAILED, HANDLED_BY_SUBCLASS
}
