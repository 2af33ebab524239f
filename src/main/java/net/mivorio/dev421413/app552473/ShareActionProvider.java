/*
 * Supplies the action bar's Share item as a submenu built from ChooserHistory. Each time the
 * submenu opens, the share intent is set on the history and one row is added per resolved
 * activity, in the history's order. Rows carry their index as both item id and order, and the one
 * shared ShareItemClickListener maps a tapped id back to a history entry.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The Share action: its submenu lists the activities that take the app's share intent, the ones
 * chosen before first, and a choice starts that activity through ShareItemClickListener.
 */
public class ShareActionProvider extends ActionProvider {
    final Context context;
    final String historyFileName;
    // Read by ShareAvailabilityCheck; nothing in the app sets it, so that check answers false.
    Availability availability;
    private final ShareItemClickListener itemClickListener;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        this.historyFileName = "share_history.xml";
        this.itemClickListener = new ShareItemClickListener(this, (byte)0);
        // Made with the screen's menu, so the history's first read has ended and sorted by the time
        // the submenu first lists its rows: a later sort would move them under the item ids.
        ChooserHistory.getInstance(this.context, this.historyFileName);
    }

    /**
     * No view of its own: the item shows as a plain action, and a tap opens the submenu.
     */
    @Override
    public final View onCreateActionView() {
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        return true;
    }

    /**
     * Resolves the share intent afresh each time the submenu opens, so it lists what is installed
     * now. Each item's id is its index in the history, which ShareItemClickListener chooses.
     */
    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first because the submenu is rebuilt on every open; without this, rows from
        // earlier opens would pile up.
        subMenu.clear();
        final ChooserHistory history = ChooserHistory.getInstance(this.context, this.historyFileName);
        history.setIntent(AppLinks.createShareIntent(this.context));
        final PackageManager packageManager = this.context.getPackageManager();
        final int count = history.getActivityCount();
        for (int i = 0; i < count; ++i) {
            final ResolveInfo activity = history.getActivity(i);
            // All rows are in group 0, with id and order both set to i, so the menu keeps the
            // history's order and the id is the index.
            subMenu.add(0, i, i, activity.loadLabel(packageManager)).setOnMenuItemClickListener(this.itemClickListener);
        }
    }
}
