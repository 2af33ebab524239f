/*
 * Drives the galleries as a user would: open one from its dashboard row, wait for the photo bitmap
 * from the loader's thread, swipe with synthetic touch events, and tap to hide or show the caption
 * panels. WallpaperTest reuses the open, shownPhoto, drag and pixel helpers. Robolectric neither
 * draws frames nor runs posted work on its own, so every gesture is followed by manual looper
 * idling, and drags also by computeScroll calls.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    // Per dashboard row: first title, its colour word and pixel, second title and pixel.
    private static final Object[][] ROWS = {
        {"Red", "red", 0xFFC81E1E, "Green", 0xFF1EA028},
        {"Yellow", "yellow", 0xFFE6C814, "Purple", 0xFF9628AA},
        {"Teal", "teal", 0xFF14BEBE, "Orange", 0xFFF07814},
        {"Pink", "pink", 0xFFFA96BE, "Grey", 0xFF5A5A5A},
        {"Forest", "dark green", 0xFF00643C, "Sky", 0xFF82C8FA},
        {"White", "white", 0xFFFAFAFA, "Black", 0xFF0A0A0A},
    };

    @Test
    public void eachGalleryShowsItsFirstPhotoAndASwipeTheSecond() throws Exception {
        // Index r of ROWS matches dashboard position r, so position 0 opens the gallery that shows
        // Red and then Green.
        for (int row = 0; row < ROWS.length; row++) {
            GalleryActivity gallery = open(row).get();
            ImageView photo = shownPhoto(gallery);
            // The pixel at (5, 5) identifies a photo by its solid colour; for example, row 2
            // expects 0xFF14BEBE for Teal.
            assertEquals(ROWS[row][2], pixel(photo));
            assertEquals(ROWS[row][0], text(photo, R.id.photo_title));
            assertEquals("A plain " + ROWS[row][1] + " placeholder photo.", text(photo, R.id.photo_caption));

            // One leftward drag moves exactly one page, so the row's second photo is expected
            // next.
            drag(gallery.findViewById(R.id.pager));
            photo = shownPhoto(gallery);
            assertEquals(ROWS[row][4], pixel(photo));
            assertEquals(ROWS[row][3], text(photo, R.id.photo_title));
        }
    }

    @Test
    public void aTapHidesTheCaptionsOnEveryPageAndTheChoiceSurvivesRecreation() throws Exception {
        // The controller is kept, not just the activity, so that the activity can be recreated
        // later.
        ActivityController<? extends GalleryActivity> controller = open(0);
        shownPhoto(controller.get());
        PhotoViewPager pager = (PhotoViewPager) tap(controller.get());
        // Every page the pager holds must hide its panel, not just the page on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals(View.GONE, pager.getChildAt(i).findViewById(R.id.panel).getVisibility());
        }

        // recreate saves state and builds a new activity, so shownPhoto is called again to find
        // the new views, and the hidden panels must come back from the saved state.
        controller.recreate();
        ImageView photo = shownPhoto(controller.get());
        assertEquals(View.GONE, panelOf(photo).getVisibility());
        tap(controller.get());
        assertEquals(View.VISIBLE, panelOf(photo).getVisibility());
    }

    @Test
    public void aPageThePagerMakesAgainFollowsTheHiddenCaptions() throws Exception {
        GalleryActivity gallery = open(0).get();
        View pager = gallery.findViewById(R.id.pager);
        // Two drags reach the third page before the tap, so the first page is not among the
        // pager's children when the captions are hidden.
        drag(pager);
        drag(pager);
        shownPhoto(gallery);
        tap(gallery);
        // The first page was destroyed two pages away and is made again from its saved state.
        drag(pager, -1);
        drag(pager, -1);
        assertEquals(View.GONE, panelOf(shownPhoto(gallery)).getVisibility());

        // A second tap shows the panels again on every page held, including the one that was
        // remade.
        tap(gallery);
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            assertEquals(View.VISIBLE, ((ViewGroup) pager).getChildAt(i).findViewById(R.id.panel).getVisibility());
        }
    }

    /** Opens the gallery of this dashboard row as a user's tap does. */
    static ActivityController<? extends GalleryActivity> open(int row) throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // performItemClick runs the list's click listener, and idling lets the posted start happen
        // before the intent is read.
        shadowOf((ListView) dashboard.findViewById(R.id.dashboard_list)).performItemClick(row);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The gallery class comes from the started intent, so each row can open its own
        // GalleryActivity subclass, and setup carries it through to resumed and visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(GalleryActivity.class), intent).setup();
    }

    /** The photo on screen, once its bitmap has come from the loader's thread. */
    static ImageView shownPhoto(GalleryActivity gallery) throws InterruptedException {
        PhotoViewPager pager = (PhotoViewPager) gallery.findViewById(R.id.pager);
        // Waits up to 500 × 10 ms, about five seconds, for both shownImage and its drawable, then
        // returns whatever is there, which may still be null.
        for (int i = 0; i < 500 && (pager.shownImage == null || pager.shownImage.getDrawable() == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return pager.shownImage;
    }

    static int pixel(ImageView photo) {
        return ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(5, 5);
    }

    private static String text(ImageView photo, int id) {
        // Title and caption are siblings of the photo, so they are looked up through its parent.
        return ((TextView) ((View) photo.getParent()).findViewById(id)).getText().toString();
    }

    private static View panelOf(ImageView photo) {
        return ((View) photo.getParent()).findViewById(R.id.panel);
    }

    /** A finger drawn from the right edge to the left across the pager. */
    static void drag(View pager) {
        drag(pager, 1);
    }

    /** A finger drawn across the pager: leftward (1) shows the next page, rightward (-1) the one before. */
    static void drag(View pager, int direction) {
        long t = SystemClock.uptimeMillis();
        // The finger moves along the vertical middle and starts at 0.9 of the width for a leftward
        // drag or 0.1 for a rightward one.
        float y = pager.getHeight() / 2f;
        float from = direction > 0 ? 0.9f : 0.1f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() * from, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves of a tenth of the width, 20 ms apart: leftward from 0.9 they reach 0.1,
            // and the up at 1 - from also lands at 0.1, so the finger covers 80 percent of the
            // width in 180 ms.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, pager.getWidth() * (from - direction * i * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, pager.getWidth() * (1 - from), y, 0));
        // Robolectric draws no frames, so the pager's settling scroll is stepped as each draw would.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** A single tap on the photo, confirmed once the double-tap time has passed; the panels then finish sliding. */
    private static View tap(GalleryActivity gallery) {
        View pager = gallery.findViewById(R.id.pager);
        long t = SystemClock.uptimeMillis();
        // Down and up land on the same point with no move between them, so the pager sees a tap
        // and not a drag.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // One second is longer than the double-tap wait, so within it the single tap is confirmed
        // and the slides run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return pager;
    }
}
