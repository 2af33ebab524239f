/*
 * Package-private enum of three sides: none, left or right.
 */
package net.mivorio.dev421413.app552473;

enum Side { NONE, LEFT, RIGHT }
