/*
 * Forwards any tap on its view to CollectionActivity.showTagMenu and does nothing else.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * The title bar button opens the menu that filters the collections by kind.
 */
public class CollectionRightClickListener implements View.OnClickListener {

	CollectionActivity activity;

	public CollectionRightClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTagMenu();
	}
}
