/*
 * Finishes BreedActivity on tap, so no breed is handed back to PetInfoActivity.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * Closes the breed list without a choice.
 */
public class BreedCancelClickListener implements View.OnClickListener {

	BreedActivity activity;

	public BreedCancelClickListener(BreedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
