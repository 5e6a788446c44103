/*
 * Event listener for the recommend screen: it reads "type" from the event data and, unless it is
 * empty, reloads that one pet type through loadPets.
 */
package com.lantenix.activity.my;

import com.lantenix.event.EventListener;
import com.lantenix.event.UpdateEvent;
import com.lantenix.util.StringUtils;

/**
 * A "refreshPet" event with a pet type reloads that category of recommended pets.
 */
public class RefreshPetListener implements EventListener {

	RecommendPetsActivity activity;

	public RefreshPetListener(RecommendPetsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void notifyUpdate(UpdateEvent eventData) {
		// The value must be a String or absent; any other type fails the cast.
		String type = (String) eventData.getData().get("type");
		if (!StringUtils.isEmpty(type)) {
			activity.loadPets(type);
		}
	}
}
