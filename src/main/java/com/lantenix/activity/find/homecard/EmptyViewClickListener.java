/*
 * Retry action for HomeCardManager's empty view: a tap calls loadCards again.
 */
package com.lantenix.activity.find.homecard;

import android.view.View;

/**
 * A tap on the empty view loads the home cards again.
 */
class EmptyViewClickListener implements View.OnClickListener {

	final HomeCardManager activity;

	EmptyViewClickListener(HomeCardManager activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadCards();
	}
}
