/*
 * Callback that receives a loaded bitmap wrapped as a drawable.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {

    public void onBitmapLoaded(final BitmapDrawable bitmapDrawable);

}
