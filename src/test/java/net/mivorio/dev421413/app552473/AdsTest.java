/*
 * Robolectric tests of ad handling in a gallery screen, reached as a user would by tapping the
 * dashboard's first row. The first test checks four things: the gallery's ad slot holds a banner
 * reading Ad; separate AdNetworkManager objects hand back one shared AdMob network; pausing and
 * resuming the activity flips that network's paused flag; and a slot's helper keeps its ad unit
 * id. The second test checks that the fallback walk loads AdMob into a slot once, then nothing,
 * until resetFallbackIndex starts the walk over.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static ActivityController<Gallery80056_Content> openFirstGallery() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf((ListView) dashboard.findViewById(R.id.dashboard_list)).performItemClick(0);
        // Runs the posted click handling so the dashboard has started its activity before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(Gallery80056_Content.class, intent).setup();
    }

    @Test
    public void aGalleryShowsTheBannerAndForwardsItsLifecycle() {
        ActivityController<Gallery80056_Content> gallery = openFirstGallery();
        ViewGroup slot = (ViewGroup) gallery.get().findViewById(R.id.ad_slot);
        assertEquals("Ad", ((TextView) slot.getChildAt(0)).getText().toString());

        AdMobNetwork adMob = (AdMobNetwork) new AdNetworkManager().pickNetwork();
        // Two different managers return the very same object, so the network is shared across
        // managers.
        assertSame(adMob, new AdNetworkManager().pickNetwork());
        gallery.pause();
        assertTrue(adMob.paused);
        gallery.resume();
        assertFalse(adMob.paused);
        assertEquals("unit-1", ((AdMobInterstitialHelper) new AdMobSlot(1, "unit-1").createHelper()).adUnitId);
    }

    @Test
    public void fallbackWalkPicksAdMobOnceUntilReset() {
        ActivityController<Gallery80056_Content> gallery = openFirstGallery();
        AdNetworkManager manager = new AdNetworkManager();
        FrameLayout slot = new FrameLayout(gallery.get());

        // Reset first, so the walk starts from its beginning whatever ran before.
        manager.resetFallbackIndex();
        manager.loadNextFallbackNetwork(gallery.get(), slot);
        assertEquals(1, slot.getChildCount());

        slot.removeAllViews();
        manager.loadNextFallbackNetwork(gallery.get(), slot);
        // The second call finds nothing more to load, so the slot stays empty.
        assertEquals(0, slot.getChildCount());

        manager.resetFallbackIndex();
        manager.loadNextFallbackNetwork(gallery.get(), slot);
        assertEquals(1, slot.getChildCount());
    }
}
