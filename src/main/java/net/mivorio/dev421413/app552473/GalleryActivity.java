/*
 * Runs a photo gallery on top of AppActivity. onCreate sets the gallery layout, fills the pager
 * from the subclass's adapter and makes its wallpaper receiver, which is registered only between
 * onResume and onPause. Whether captions show lives in visible, is saved across recreation, and is
 * pushed to each page's SlidingPanel on a tap. The wallpaper action copies the pager's shown photo
 * to the system wallpaper and raises settingWallpaper, which onWallpaperSet lowers again.
 */
package net.mivorio.dev421413.app552473;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;

/**
 * What the six galleries share: a pager of photo pages, a tap that hides or shows every caption,
 * and setting the shown photo as the wallpaper. Each gallery makes its own adapter and receiver.
 */
public abstract class GalleryActivity extends AppActivity {

    /** Whether the captions are shown; pages read it when they are made. */
    boolean visible = true;
    /** True from the wallpaper action until the system's change broadcast reaches the receiver. */
    boolean settingWallpaper;
    /** What a page needs from its gallery: the tap that hides or shows the captions of every page. */
    final View.OnClickListener viewerOptions = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            visible = !visible;
            // Only the pager's current child views are slid, and each of them must hold a
            // SlidingPanel with the id R.id.panel or the cast fails.
            for (int i = 0; i < pager.getChildCount(); i++) {
                ((SlidingPanel) pager.getChildAt(i).findViewById(R.id.panel)).slide(visible);
            }
        }
    };
    private PhotoViewPager pager;
    private BroadcastReceiver wallpaperReceiver;

    abstract PagerAdapter createAdapter();

    abstract BroadcastReceiver createWallpaperReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the adapter is set, so the pages the pager makes for the restored screen
        // read the saved state.
        if (savedInstanceState != null) visible = savedInstanceState.getBoolean("visible");
        setContentView(R.layout.gallery);
        pager = (PhotoViewPager) findViewById(R.id.pager);
        pager.setAdapter(createAdapter());
        // Kept in a field so that onPause unregisters the same object onResume registered.
        wallpaperReceiver = createWallpaperReceiver();
    }

    /** Pages restored with the activity are made without newInstance, so they get the tap here. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Every fragment attached to this activity is cast to PhotoViewerFragment, so a gallery
        // must attach no other kind of fragment.
        super.onAttachFragment(fragment);
        ((PhotoViewerFragment) fragment).viewerOptions = viewerOptions;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("visible", visible);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so a wallpaper change made while the gallery is paused
        // never reaches it.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(wallpaperReceiver);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // super adds Share first, so the wallpaper item comes after it; WITH_TEXT asks the bar to
        // show the item's title.
        menu.add(0, R.id.menu_wallpaper, 0, R.string.set_as_wallpaper)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_wallpaper) {
            // Until the shown photo has loaded there is nothing to set.
            if (pager.shownImage == null || pager.shownImage.getDrawable() == null) return true;
            // Raised before the call, so the flag is already true whenever the change broadcast
            // arrives.
            settingWallpaper = true;
            try {
                // The cast needs the shown drawable to be a BitmapDrawable; setBitmap runs
                // synchronously on the UI thread.
                WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) pager.shownImage.getDrawable()).getBitmap());
            } catch (IOException e) {
                // No change broadcast follows a failed set.
                settingWallpaper = false;
            }
            // The item counts as handled even when nothing was set.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Ends the wallpaper setting; the receiver calls it once the change broadcast arrives. */
    static void onWallpaperSet(GalleryActivity gallery) {
        gallery.settingWallpaper = false;
    }
}
