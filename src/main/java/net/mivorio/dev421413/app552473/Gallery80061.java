/*
 * Hands GalleryActivity the adapter and wallpaper receiver for this gallery; the base asks for
 * each once during onCreate.
 */
package net.mivorio.dev421413.app552473;

import android.content.BroadcastReceiver;
import android.support.v4.view.PagerAdapter;

/** A photo gallery: its photos, titles and captions are the Gallery80061_photo_* arrays. */
public final class Gallery80061 extends GalleryActivity {

    @Override
    final PagerAdapter createAdapter() {
        // The adapter uses the support fragment manager, and every page it attaches goes through
        // the base's onAttachFragment.
        return new Gallery80061PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    final BroadcastReceiver createWallpaperReceiver() {
        return new Gallery80061WallpaperReceiver(this, (byte) 0);
    }
}
