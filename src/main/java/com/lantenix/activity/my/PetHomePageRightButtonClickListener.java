/*
 * Click handler that keeps the pet given at construction; every click passes that same object to
 * showRightPopMenu, even if the page later holds another.
 */
package com.lantenix.activity.my;

import android.view.View;

import com.lantenix.db.model.DBPetEntity;

/**
 * The release button of a pet's home page opens its release menu.
 */
public class PetHomePageRightButtonClickListener implements View.OnClickListener {

	PetHomePageActivity activity;
	DBPetEntity petData;

	public PetHomePageRightButtonClickListener(PetHomePageActivity activity, DBPetEntity petData) {
		this.activity = activity;
		this.petData = petData;
	}

	@Override
	public void onClick(View v) {
		activity.showRightPopMenu(petData);
	}
}
