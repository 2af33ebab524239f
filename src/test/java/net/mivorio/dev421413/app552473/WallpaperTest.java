/*
 * Checks that the shown gallery photo is set as the wallpaper and that one toast follows. A
 * Robolectric shadow of WallpaperManager stores the bitmap given to setBitmap, and the test sends
 * ACTION_WALLPAPER_CHANGED itself and counts toasts to show that the gallery reacts only while
 * resumed and only once per setting.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.SystemWallpaper.class)
public class WallpaperTest {

    /**
     * Holds the wallpaper as Robolectric's own shadow would; that one names an SDK 36 class
     * (WallpaperDescription) that SDK 35 lacks, so WallpaperManager cannot load with it.
     */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaper {
        /**
         * Static, so the test can read the last full image the shadow was given.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = fullImage;
            return 1;
        }
    }

    @Test
    public void theShownPhotoBecomesTheWallpaperAndOnlyItsChangeIsToasted() throws Exception {
        // Row 2 is the Teal and Orange gallery in GalleryTest.ROWS, and one drag brings Orange on
        // screen.
        ActivityController<? extends GalleryActivity> controller = GalleryTest.open(2);
        GalleryActivity gallery = controller.get();
        GalleryTest.shownPhoto(gallery);
        GalleryTest.drag(gallery.findViewById(R.id.pager));
        GalleryTest.shownPhoto(gallery);

        // Nothing is being set: the broadcast shows nothing.
        changed(gallery);
        // A change broadcast with no setting under way shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // The action bar's item, with its word on it, is what the user taps.
        actionItem(gallery.getWindow().getDecorView(), "Set as wallpaper").performClick();
        // The second photo of this gallery, orange, is on screen.
        assertEquals(0xFFF07814, SystemWallpaper.wallpaper.getPixel(5, 5));
        // Paused, the gallery hears no broadcast; shown again, it does.
        controller.pause();
        changed(gallery);
        assertEquals(0, ShadowToast.shownToastCount());
        controller.resume();
        changed(gallery);
        // Once resumed, the pending setting is answered with exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());

        // The setting has ended, so a later change is not toasted.
        changed(gallery);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static View actionItem(View view, String text) {
        // A depth-first search for the first TextView with exactly this text; it returns null if
        // there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = actionItem(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void changed(GalleryActivity gallery) {
        // The shadow's setBitmap sends no broadcast, so the test sends one, and idling delivers it
        // to the receivers that are registered.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
