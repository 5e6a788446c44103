/*
 * Item click handler for the pet list on the my tab: the pet at the tapped position of the
 * activity's petList goes into the Intent under "PetInfoEntity".
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the home page of the tapped pet.
 */
public class PetItemClickListener implements AdapterView.OnItemClickListener {

	MyActivity activity;

	public PetItemClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, PetHomeActivity.class);
		intent.putExtra("PetInfoEntity", activity.petList.get(position));
		activity.startActivity(intent);
	}
}
