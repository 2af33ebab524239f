/*
 * The launcher screen lists the sections from resources. On a tap it reads the class and title
 * arrays at the tapped position and starts that section through IntentLauncher.
 */
package net.mivorio.dev421413.app552473;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: lists the sections and opens the one tapped.
 */
public final class DashboardActivity extends AppActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set here, before AppActivity's onPostCreate runs, so that method's ad
        // slot lookup finds this layout's views.
        setContentView(R.layout.dashboard);
        final ListView list = (ListView) findViewById(R.id.dashboard_list);
        list.setAdapter(new NumberedPagerAdapter(this));
        list.setOnItemClickListener(this);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows follow the section arrays, so the same index gives the class and the title.
        final String[] classes = getResources().getStringArray(R.array.activity_000_classes);
        final String[] titles = getResources().getStringArray(R.array.activity_000_titles);
        // A position past the end of either array throws, so both arrays must be at least as long
        // as the list.
        IntentLauncher.launchActivity(this, classes[position], titles[position]);
    }
}
