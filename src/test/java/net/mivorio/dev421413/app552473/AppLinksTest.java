/*
 * Checks AppLinks and UrlChecker under Robolectric: the share text and link rewrites, the fallback
 * chain openUrl follows when no app handles a link, and reachability judged by the status a local
 * HTTP server returns. Each test builds its own DashboardActivity only to serve as the Activity
 * and Context these static helpers take.
 */
package net.mivorio.dev421413.app552473;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    @Test
    public void shareIntentCarriesTheStoreLink() {
        Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        String text = AppLinks.createShareIntent(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=net.mivorio.dev421413.app552473"));
        // The package id after details?id= is carried over into the ProductDetail path of the
        // samsungapps form.
        assertEquals("samsungapps://ProductDetail/com.x", AppLinks.resolveDeepLink(activity, "https://play.google.com/store/apps/details?id=com.x"));
        // A details link shrinks to p= with the package id, and a search for pub: shrinks to s=
        // with the publisher name, without the pub: prefix.
        assertEquals("android?p=com.x", AppLinks.toAndroidLink("https://play.google.com/store/apps/details?id=com.x"));
        assertEquals("android?s=Someone", AppLinks.toAndroidLink("https://play.google.com/store/search?q=pub:Someone"));
    }

    @Test
    public void openUrlFallsBackToTheBrowserThenToAToast() {
        Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // With checkActivities on, startActivity throws when nothing resolves the intent, and that
        // is what drives openUrl on to its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Nothing handles either link: the browser fallbacks fail too, and a toast says so.
        AppLinks.openUrl(activity, "market://details?id=com.x", "https://play.google.com/store/apps/details?id=com.x");
        assertEquals(activity.getString(R.string.no_app_found_to_open_play_link), ShadowToast.getTextOfLatestToast());

        // With some browser installed, neither named browser is found and the backup link opens
        // in any viewer.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // This filter matches an https VIEW intent that carries the default and browsable
        // categories, so the backup link resolves to this activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // The market link still resolves to nothing, so openUrl has to move on to the https
        // backup.
        AppLinks.openUrl(activity, "market://details?id=com.x", "https://example.org/x");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/x", started.getDataString());
        // Only the backup link reaches startActivity, and it goes out with the browsable category
        // that the filter above lists.
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void urlIsReachableOnlyWhenItAnswers200() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below from getAddress; a
        // backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no body, so only the status decides: 200 for /ok and 404 for
            // any other path.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertTrue(UrlChecker.isUrlReachable(base + "/ok"));
            assertFalse(UrlChecker.isUrlReachable(base + "/missing"));
            assertFalse(UrlChecker.isUrlReachable(""));
            // No scheme, and a scheme that isn't HTTP, give false too.
            assertFalse(UrlChecker.isUrlReachable("127.0.0.1/ok"));
            assertFalse(UrlChecker.isUrlReachable("ftp://127.0.0.1/ok"));
        } finally {
            // A delay of zero stops the server at once, and the finally block frees the port even
            // when an assertion fails.
            server.stop(0);
        }
    }
}
