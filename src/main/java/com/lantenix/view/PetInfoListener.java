/*
 * Receives the parsed pet once, followed by a call to reselect the page's tab.
 */
package com.lantenix.view;

import com.lantenix.db.model.DBPetEntity;

/**
 * Told by the pet home view when the pet has loaded, and when the page should show its tab again.
 */
public interface PetInfoListener {
	void onPetLoaded(DBPetEntity petData);

	void restoreTab();
}
