/*
 * Passes the popup's choice straight to the screen's handleResult; the pet goes through as given,
 * with no check here.
 */
package com.lantenix.activity.find.pk;

import com.lantenix.db.model.DBPetEntity;
import com.lantenix.popup.PetSelectPopup;

/**
 * The pet picked in the drop-down becomes the one that signs up.
 */
class PetSelectedCallback implements PetSelectPopup.OnPetSelectedListener {

	final IWantSignupActivity activity;

	PetSelectedCallback(IWantSignupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPetSelected(DBPetEntity pet) {
		activity.handleResult(pet);
	}
}
