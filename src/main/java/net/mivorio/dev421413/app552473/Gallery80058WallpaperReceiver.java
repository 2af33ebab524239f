/*
 * Reacts to a broadcast only while the owning gallery's settingWallpaper flag is true: it shows
 * the wallpaper-set toast and passes the gallery to the static onWallpaperSet. Broadcasts that
 * arrive at other times are ignored.
 */
package net.mivorio.dev421413.app552473;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery80058WallpaperReceiver extends BroadcastReceiver{
    final Gallery80058 gallery;

    private Gallery80058WallpaperReceiver(Gallery80058 gallery) {
        this.gallery = gallery;
    }

    /**
     * The byte argument is not read; this is the constructor the package uses.
     */
    Gallery80058WallpaperReceiver(Gallery80058 gallery, byte marker) {
        this(gallery);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();            
            Gallery80058.onWallpaperSet(gallery);
        }
    }
}
