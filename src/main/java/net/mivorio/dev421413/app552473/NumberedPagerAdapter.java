/*
 * Adapter that takes each row built by ItemAdapter and sets its background drawable from the row's
 * position and the total row count. The minimum and maximum count fields and the stretched flag
 * decide which set of drawables applies; rows the base returns as null are passed through
 * untouched.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class NumberedPagerAdapter extends ItemAdapter {

	@Override public final View getView(int position, View convertView, ViewGroup parent) {
		final View v = super.getView( position, convertView, parent );
		if ( v != null ) {
			// A zero in either count bound gives every row the default background and skips the
			// position logic.
			if ( minimumCount == 0 || maximumCount == 0 )
				v.setBackgroundResource( defaultBackground );
			else {
				// In stretched mode only the first row differs; every later row, including the
				// last, takes the stretched middle background.
				if ( stretched ) {
					if ( position == 0 ) {
						v.setBackgroundResource( stretchedTopBackground );
					}
					else {
						v.setBackgroundResource( stretchedMiddleBackground );
					}
				}
				else if ( position == 0 ) {
					// Example with 3 rows: position 0 gets top, 1 gets middle and 2 gets bottom.
					// With a single row, position 0 gets the single background instead.
					if ( super.getCount() == 1 )
						v.setBackgroundResource( singleBackground );
					else
						v.setBackgroundResource( topBackground );
				}
				else if ( position == super.getCount() - 1 ) {
					v.setBackgroundResource( bottomBackground );
				}
				else {
					v.setBackgroundResource( middleBackground );
				}
			}
		}
		return v;
	}

	private int minimumCount = 0;
	private int maximumCount = 3;
	private boolean stretched;
	private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
	private int stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
	private int stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
	private int singleBackground = R.drawable.selector_panel_list_single_000;
	private int topBackground = R.drawable.selector_panel_list_top_000;
	private int middleBackground = R.drawable.selector_panel_list_middle_000;
	private int bottomBackground = R.drawable.selector_panel_list_bottom_000;

	public NumberedPagerAdapter(Context context) {
		super( context );
	}
}
