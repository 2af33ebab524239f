/*
 * Receives a pinch scale factor and the gesture's focus point.
 */
package net.mivorio.dev421413.app552473;

public interface OnZoomListener {
    boolean onZoom(float scale, float focusX, float focusY);
}
