/*
 * Contract for a drawable store keyed by an integer icon index, offering get, put and a presence
 * check.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.Drawable;

public interface DrawableCache {

    public Drawable getIcon(int iconIndex);
    public void putIcon(int iconIndex, Drawable icon);
    public boolean hasIcon(int iconIndex);

}
