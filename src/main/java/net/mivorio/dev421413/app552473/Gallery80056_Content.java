/*
 * Supplies one gallery's own pager adapter and wallpaper receiver to GalleryActivity, which calls
 * both factories once from onCreate.
 */
package net.mivorio.dev421413.app552473;

import android.content.BroadcastReceiver;
import android.support.v4.view.PagerAdapter;

/** A photo gallery: its photos, titles and captions are the Gallery80056_photo_* arrays. */
public final class Gallery80056_Content extends GalleryActivity {

    @Override
    final PagerAdapter createAdapter() {
        // The adapter gets the support fragment manager, whose attached pages onAttachFragment
        // hands the caption tap.
        return new Gallery80056PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery80056WallpaperReceiver(this, (byte) 0);
    }
}
