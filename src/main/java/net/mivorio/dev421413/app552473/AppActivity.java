/*
 * Every screen extends this. On create and resume the lifecycle goes first to the platform, then
 * to AdNetworkManager, then to LifecycleDispatcher; on pause the same two run before the
 * platform's handling. Once the subclass's content is in place, onPostCreate sets the Up arrow,
 * picks one ad network and loads it into the layout's ad slot if there is one. The menu adds
 * Share, and Up goes to the dashboard through IntentLauncher.
 */
package net.mivorio.dev421413.app552473;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Base of every screen: forwards the lifecycle to the ad managers, fills the layout's ad slot,
 * offers Share in the action bar and takes Up back to the dashboard.
 */
public abstract class AppActivity extends SherlockFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdNetworkManager.onActivityCreate(this);
        LifecycleDispatcher.onCreateAll(this);
    }

    /**
     * Runs after the subclass has set its content, so the ad slot and the action bar exist. The
     * picked network is loaded the way the manager's fallback loads one.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // ActionBarUpHelper decides from this activity whether the home icon acts as Up; the
        // "none" argument is passed as given.
        getSupportActionBar().setDisplayHomeAsUpEnabled(new ActionBarUpHelper().shouldUseHomeAsUp(this, "none"));
        // A fresh manager picks the network for each screen; a null network, or a layout without
        // R.id.ad_slot, skips the ad altogether.
        final AdNetwork network = new AdNetworkManager().pickNetwork();
        final View slot = findViewById(R.id.ad_slot);
        if (network != null && slot != null) {
            final View adView = AdViewFinder.findAdView(slot, network.getPriority());
            // The boolean that canShow returns is not used here.
            if (adView != null) network.canShow(this, adView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdNetworkManager.onActivityResume(this);
        LifecycleDispatcher.onResumeAll(this);
    }

    @Override
    protected void onPause() {
        // The ad and dispatcher pause calls run before super.onPause, the reverse of resume, so
        // they stop while the activity is still resumed.
        AdNetworkManager.onActivityPause(this);
        LifecycleDispatcher.onPauseAll(this);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A new ShareActionProvider is made each time the menu is built; IF_ROOM lets the bar move
        // Share to the overflow when space is short.
        menu.add(0, R.id.menu_share, 0, R.string.share).setActionProvider(new ShareActionProvider(this)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The dashboard's simple class name is passed, the same form the dashboard takes from
            // its class array, with "home" as the title argument.
            IntentLauncher.launchActivity(this, DashboardActivity.class.getSimpleName(), "home");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
