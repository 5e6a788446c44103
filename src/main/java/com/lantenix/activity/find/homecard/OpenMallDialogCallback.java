/*
 * Dialog confirm action that launches the mall app by package name. It passes the chosen pet
 * type's name and the chosen colour's name as extras.
 */
package com.lantenix.activity.find.homecard;

import android.content.Intent;

import com.lantenix.listener.ActionListener;

/**
 * Confirmed: the mall app opens to take the home card of the chosen colour.
 */
class OpenMallDialogCallback implements ActionListener {

	final HomeCardGetDetailActivity activity;

	OpenMallDialogCallback(HomeCardGetDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Object... params) {
		Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.allavio.android.app");
		// getLaunchIntentForPackage returns null when the package is not installed or has no
		// launcher activity; the tap then does nothing.
		if (intent != null) {
			// selectedPetType and getChosenColor must both be set before this dialog is confirmed.
			intent.putExtra("homecard_type", activity.selectedPetType.getName());
			intent.putExtra("homecard_color", activity.getChosenColor().getName());
			activity.startActivity(intent);
		}
	}
}
