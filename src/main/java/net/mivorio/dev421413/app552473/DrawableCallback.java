/*
 * Callback that receives a drawable once an icon load completes.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    public void onDrawableLoaded(Drawable drawable);
}
