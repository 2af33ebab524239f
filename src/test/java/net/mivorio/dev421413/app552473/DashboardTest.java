/*
 * Checks the dashboard list: its seven rows, icons that arrive from another thread, the second
 * row's title and background, and that a tap starts that section's activity with the clear-top
 * flag. Robolectric runs posted work only when told to, so the main looper is idled by hand before
 * each check.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void rowsShowTheirIconsAndATapOpensTheSection() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = (ListView) dashboard.findViewById(R.id.dashboard_list);
        assertEquals(7, list.getAdapter().getCount());
        // The icons come from the loader's thread.
        for (int row = 0; row < list.getChildCount(); row++) {
            ImageView icon = (ImageView) list.getChildAt(row).findViewById(R.id.row_icon);
            // Polls up to 100 times at 20 ms, about two seconds, and idles the main looper each
            // time so the loader's posted result gets applied.
            for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(icon.getDrawable());
        }
        assertEquals("Gallery 2", ((TextView) list.getChildAt(1).findViewById(R.id.row_title)).getText().toString());
        // minimumCount is 0, so every row takes the plain default background.
        assertEquals(R.drawable.dash_list_selector_holo_light_000, shadowOf(list.getChildAt(1).getBackground()).getCreatedFromResId());

        // Position 1 is the Gallery 2 row checked above, and idling runs the click's posted
        // handling before the started intent is read.
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Gallery80057.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
