/*
 * Contract for a bitmap store keyed by a string resource id, offering lookup, insertion and a
 * presence check.
 */
package net.mivorio.dev421413.app552473;

import android.graphics.Bitmap;

public interface BitmapCache {

    public Bitmap getBitmap(String resourceId);

    public void putBitmap(String resourceId, Bitmap bmp);

    public boolean hasBitmap(String resourceId);

}
