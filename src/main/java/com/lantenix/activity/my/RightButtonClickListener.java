/*
 * Click handler that forwards every click on its view to showPopMenu of the PetHomeActivity it was
 * given.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * The release button of the older pet home page opens its release menu.
 */
public class RightButtonClickListener implements View.OnClickListener {

	PetHomeActivity activity;

	public RightButtonClickListener(PetHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopMenu();
	}
}
