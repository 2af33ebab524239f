/*
 * Reacts to a broadcast only while the owning content's settingWallpaper flag is true: it shows
 * the wallpaper-set toast and passes the content to the static onWallpaperSet. Broadcasts that
 * arrive at other times are ignored.
 */
package net.mivorio.dev421413.app552473;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery80056WallpaperReceiver extends BroadcastReceiver{
    final Gallery80056_Content content;

    private Gallery80056WallpaperReceiver(Gallery80056_Content content) {
        this.content = content;
    }

    /**
     * The byte argument is not read; this is the constructor reachable from the rest of the
     * package.
     */
    Gallery80056WallpaperReceiver(Gallery80056_Content content, byte marker) {
        this(content);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (content.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();            
            Gallery80056_Content.onWallpaperSet(content);
        }
    }
}
