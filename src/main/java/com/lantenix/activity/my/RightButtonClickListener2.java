package com.lantenix.activity.my;

import android.view.View;

import com.lantenix.db.model.DBPetEntity;

/**
 * The release button of a pet's home page opens its release menu.
 */
public class RightButtonClickListener2 implements View.OnClickListener {

	PetHomePageActivity activity;
	DBPetEntity petData;

	public RightButtonClickListener2(PetHomePageActivity activity, DBPetEntity petData) {
		this.activity = activity;
		this.petData = petData;
	}

	@Override
	public void onClick(View v) {
		activity.showRightPopMenu(petData);
	}
}
