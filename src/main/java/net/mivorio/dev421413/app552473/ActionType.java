/*
 * Enum of five action kinds: Center, Move, Zoom, Layout and Reset.
 */
package net.mivorio.dev421413.app552473;

public enum ActionType {
	Center, Move, Zoom, Layout, Reset;
}
