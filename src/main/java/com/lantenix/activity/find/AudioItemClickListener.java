/*
 * Turns a row tap in the voice post list into a call to openDetail, passing the activity's shared
 * entity list.
 */
package com.lantenix.activity.find;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped row opens the detail of its post; the detail screen finds the list by type 6.
 */
class AudioItemClickListener implements AdapterView.OnItemClickListener {

	final AudioActivity activity;

	AudioItemClickListener(AudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.entities directly, so the adapter must show that list in
		// the same order.
		activity.openDetail(6, position, activity.entities);
	}
}
