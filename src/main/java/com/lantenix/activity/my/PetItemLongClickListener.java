/*
 * Long-click handler for the my tab's pet list: it passes the pet at the tapped position and a
 * marker extra to PetInfoActivity.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on one of the user's pets opens its info page from the my tab, where the pet can
 * also be deleted.
 */
public class PetItemLongClickListener implements AdapterView.OnItemLongClickListener {

	MyActivity activity;

	public PetItemLongClickListener(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, PetInfoActivity.class);
		intent.putExtra("dbPetEntity", activity.petList.get(position));
		// Keep the key spelled exactly as is; it must match the one PetInfoActivity looks up.
		intent.putExtra("myactiviy", "yes");
		activity.startActivity(intent);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
