/*
 * Passes the tapped breed to the open PetInfoActivity, found through ActivityManager, then
 * finishes the breed list.
 */
package com.lantenix.activity.my;

import android.view.View;
import android.widget.AdapterView;

import com.lantenix.manager.ActivityManager;

/**
 * Hands the tapped breed to the pet info screen and closes the list.
 */
public class BreedItemClickListener implements AdapterView.OnItemClickListener {

	BreedActivity activity;

	public BreedItemClickListener(BreedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PetInfoActivity petInfo = (PetInfoActivity) ActivityManager.getInstance().getActivity(PetInfoActivity.class);
		// If no PetInfoActivity is registered, the choice is dropped but the list still closes.
		if (petInfo != null) {
			// position indexes breeds directly, so adapter rows must line up one-to-one with that
			// list.
			petInfo.handleResult(activity.breeds.get(position));
		}
		activity.finish();
	}
}
