/*
 * Broadcast receiver tied to one PetHomeActivity; any intent it gets, whatever its action or
 * extras, triggers that page's onRefresh.
 */
package com.lantenix.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the open list of the pet's home page when told that the pet's posts changed.
 */
public class PetReceiver extends BroadcastReceiver {

	PetHomeActivity activity;

	public PetReceiver(PetHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.onRefresh();
	}
}
