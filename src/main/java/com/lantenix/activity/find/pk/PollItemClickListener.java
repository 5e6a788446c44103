/*
 * Opens SupportItPetActivity for the tapped poll entry, passing the pkList entry at that position
 * as "meEntity".
 */
package com.lantenix.activity.find.pk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped entry opens its page with the friends who support it.
 */
class PollItemClickListener implements AdapterView.OnItemClickListener {

	final CurrentPollActivity activity;

	PollItemClickListener(CurrentPollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SupportItPetActivity.class);
		// position indexes pkList directly, so it has to match the adapter's row order.
		intent.putExtra("meEntity", activity.pkList.get(position));
		activity.startActivity(intent);
	}
}
