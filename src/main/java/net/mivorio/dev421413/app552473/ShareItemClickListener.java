/*
 * Menu click handler for share targets: it passes the clicked item's id to the ChooserHistory for
 * the provider's context and history file, and starts any Intent that comes back from that
 * context.
 */
package net.mivorio.dev421413.app552473;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    private ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    ShareItemClickListener(ShareActionProvider provider, byte b) {
        this(provider);
    }

    public final boolean onMenuItemClick(MenuItem item) {
        Intent chooserIntent = ChooserHistory.getInstance(this.provider.context, this.provider.historyFileName).chooseActivity(item.getItemId());

        if (chooserIntent != null) {
            this.provider.context.startActivity(chooserIntent);
        }

        // The click counts as handled even when no intent was returned.
        return true;
    }
}
