/*
 * Robolectric tests of zooming and panning a gallery photo with synthetic touches, all sent to the
 * PhotoViewPager, which passes them to the shown PhotoPagerImageView. touch builds one- or
 * two-pointer MotionEvents on a clock kept in downTime and time, each event 20 ms after the last.
 * Each gesture must therefore begin with start, and settle drains the main looper after it. The
 * tests check the scale bounds and that a double tap keeps the tapped point fixed. They also check
 * that drags pan by their full distance, that a zoomed photo must reach its edge before a swipe
 * turns the page, and that a single tap still toggles the captions.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

    /**
     * Pointer index 1 shifted into the action's index bits, so ACTION_POINTER_DOWN | POINTER_1
     * says that the second finger went down or up.
     */
    private static final int POINTER_1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    /**
     * Shared by every event of one gesture; touch sets it on ACTION_DOWN.
     */
    private long downTime;
    /**
     * Time of the last event built; start resets it, and touch and doubleTap advance it.
     */
    private long time;

    // Every touch goes to the gallery's pager, as a finger's does; the pager hands it on to the photo.

    @Test
    public void pinchDoubleTapAndDragZoomAndPanThePhotoAndATapStillHidesTheCaptions() throws Exception {
        GalleryActivity gallery = GalleryTest.open(1).get();
        PhotoPagerImageView photo = (PhotoPagerImageView) GalleryTest.shownPhoto(gallery);
        PhotoViewPager pager = (PhotoViewPager) gallery.findViewById(R.id.pager);
        assertEquals(1F, photo.getScale(), 0F);

        // The fingers spread sideways: the photo zooms and the page stays.
        pinch(pager, 200, 300);
        // Only some zoom is asserted; the page index staying 0 shows that the pager did not take
        // the fingers' sideways spread as a swipe.
        assertTrue(photo.getScale() > 1.2F);
        assertEquals(0, pager.getCurrentItem());

        // The tap is made at 40% of the width, off the centre, so the anchor check below tests
        // more than a centred zoom.
        float x = photo.getWidth() * 0.4F;
        float y = photo.getHeight() / 2F;
        // Android's matrix values: [0] is the x scale, [2] the x translation and [5] the y
        // translation.
        float[] before = matrix(photo);
        doubleTap(pager, x, y);
        float[] after = matrix(photo);
        assertTrue(photo.getScale() > 4F);
        // The image point under the tap stays under it (on the middle row: the image, still shorter
        // than the view, stays centred in height).
        float growth = after[0] / before[0];
        assertEquals(x - (x - before[2]) * growth, after[2], 0.5F);
        assertEquals(y - (y - before[5]) * growth, after[5], 0.5F);

        start();
        // The drag goes from (200, 200) to (150, 170), 50 px left and 30 px up.
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 180, 190));
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 170));
        // The matrix moves by the full 50 and 30, so none of the drag is lost to its first step.
        assertEquals(after[2] - 50, matrix(photo)[2], 0.5F);
        assertEquals(after[5] - 30, matrix(photo)[5], 0.5F);
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 170));
        // Lets the fling after the lift run out before the next gesture.
        settle();

        start();
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // A press and lift at the same spot; settle waits out the double-tap window, so the
        // gesture is confirmed as a single tap and hides the captions.
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        settle();
        assertFalse(gallery.visible);
    }

    @Test
    public void aSidewaysDragPansAZoomedPhotoToItsEdgeAndOnlyThenTurnsThePage() throws Exception {
        GalleryActivity gallery = GalleryTest.open(0).get();
        PhotoPagerImageView photo = (PhotoPagerImageView) GalleryTest.shownPhoto(gallery);
        PhotoViewPager pager = (PhotoViewPager) gallery.findViewById(R.id.pager);
        // The span goes from 140 to 300, about 2.1 times.
        pinch(pager, 140, 300);
        float[] zoomed = matrix(photo);
        // Wider than the view by more than the drag, so the whole of it pans.
        assertTrue(zoomed[2] < -55F);

        // A slow drag, each step under the pager's touch slop, the whole past it.
        start();
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        // Ten moves of 5 px each, from 195 down to 150, 50 px in all.
        for (int x = 195; x >= 150; x -= 5) {
            pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, 200));
        }
        // While the photo still has room, the whole 50 px goes to panning it.
        assertEquals(zoomed[2] - 50, matrix(photo)[2], 0.5F);
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 200));
        settle();
        assertEquals(0, pager.getCurrentItem());
        // The pager neither turned nor scrolled, so it took none of the drag.
        assertEquals(0, pager.getScrollX());

        // The lift flung the photo to its right edge: a swipe on past it turns the page.
        assertEquals(photo.getWidth(), matrix(photo)[2] + matrix(photo)[0] * photo.getDrawable().getIntrinsicWidth(), 0.5F);
        // With no room left to pan, the pager takes this drag and moves to item 1.
        GalleryTest.drag(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void zoomStaysBetweenPointNineAndTheMaxZoom() throws Exception {
        GalleryActivity gallery = GalleryTest.open(1).get();
        PhotoPagerImageView photo = (PhotoPagerImageView) GalleryTest.shownPhoto(gallery);
        View pager = gallery.findViewById(R.id.pager);
        // Spans from 300 down to 200 would shrink the photo to about 0.67, but the scale stops at
        // 0.9.
        pinch(pager, 300, 200);
        assertEquals(0.9F, photo.getScale(), 0.001F);

        // The second double tap reaches the max zoom, which a pinch can't pass.
        float x = photo.getWidth() / 2F;
        float y = photo.getHeight() / 2F;
        doubleTap(pager, x, y);
        doubleTap(pager, x, y);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01F);
        // A further 1.5-times spread leaves the scale at the maximum.
        pinch(pager, 200, 300);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01F);
    }

    /** Two fingers across the view's middle, their span going from `from` to `to` in steps of 20. */
    private void pinch(View view, int from, int to) {
        // Both fingers stay on the view's middle row, so the pinch focus is the centre.
        float cx = view.getWidth() / 2F;
        float cy = view.getHeight() / 2F;
        // The span changes by 20 per move, so to - from must be a multiple of 20, or the loop
        // below never reaches its end.
        int step = to > from ? 20 : -20;
        start();
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx - from / 2F, cy));
        // The first finger is already down on the left; the second joins on the right at the same
        // span.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | POINTER_1, cx - from / 2F, cy, cx + from / 2F, cy));
        // The loop stops once span passes to, so the last move has span equal to to; from 200 to
        // 300 it moves at 220, 240, 260, 280 and 300.
        for (int span = from + step; span != to + step; span += step) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx - span / 2F, cy, cx + span / 2F, cy));
        }
        // The second finger lifts first, then the first finger alone.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | POINTER_1, cx - to / 2F, cy, cx + to / 2F, cy));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, cx - to / 2F, cy));
        settle();
    }

    private void doubleTap(View view, float x, float y) {
        start();
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        // With touch adding 20 ms per event, the first lift is at +40 and the second press at
        // +120. That leaves 80 ms between them, inside Android's double-tap window.
        time += 60;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        settle();
    }

    private void start() {
        // Resets the clock to the looper's current uptime, which settle has moved on, so a new
        // gesture never carries times from before the last settle.
        time = SystemClock.uptimeMillis();
    }

    /** Lets the animations, and the wait that confirms a single tap, run out. */
    private static void settle() {
        // On Robolectric's paused main looper this advances the clock by a second and runs
        // everything that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger event 20 ms after the last; xy holds each pointer's x and y. */
    private MotionEvent touch(int action, float... xy) {
        time += 20;
        // Only a down starts a gesture, so every later event keeps the down time of the first
        // finger.
        if (action == MotionEvent.ACTION_DOWN) downTime = time;
        // One pointer per x and y pair; a lone trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index, matching POINTER_1 for the second finger.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // metaState and buttonState are 0, the x and y precision are 1, and the device, edge
        // flags, source and flags are all 0.
        return MotionEvent.obtain(downTime, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float[] matrix(PhotoPagerImageView photo) {
        float[] values = new float[9];
        // The nine values come in row-major order.
        photo.getImageMatrix().getValues(values);
        return values;
    }
}
