/*
 * Package-private enum of the two swipe directions, previous and next.
 */
package net.mivorio.dev421413.app552473;

enum SwipeDirection { TO_PREVIOUS, TO_NEXT }
