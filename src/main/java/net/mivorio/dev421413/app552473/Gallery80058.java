/*
 * Gives GalleryActivity this gallery's adapter and wallpaper receiver; the base calls both
 * factories once while creating the screen.
 */
package net.mivorio.dev421413.app552473;

import android.content.BroadcastReceiver;
import android.support.v4.view.PagerAdapter;

/** A photo gallery: its photos, titles and captions are the Gallery80058_photo_* arrays. */
public final class Gallery80058 extends GalleryActivity {

    @Override
    final PagerAdapter createAdapter() {
        // The support fragment manager is passed so the pages are fragments that the base's
        // onAttachFragment wires up.
        return new Gallery80058PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery80058WallpaperReceiver(this, (byte) 0);
    }
}
