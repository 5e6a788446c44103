/*
 * Item click handler that maps a menu position to a screen; the first two carry the pet as
 * "PetInfoEntity", and every later position opens DraftBoxActivity without extras.
 */
package com.lantenix.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.activity.interpret.DraftBoxActivity;
import com.lantenix.activity.story.StoryUploadActivity;
import com.lantenix.db.model.DBPetEntity;

/**
 * The release menu of a pet's home page, in its order: 0 post photos of the pet, 1 write a story
 * about it, 2 the offline queue.
 */
public class PopMenuItemClickListener implements AdapterView.OnItemClickListener {

	Activity activity;
	DBPetEntity petData;

	/**
	 * A plain Activity is enough, so PetHomeActivity and other pages can share this listener.
	 */
	public PopMenuItemClickListener(Activity activity, DBPetEntity petData) {
		this.activity = activity;
		this.petData = petData;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		if (position == 0) {
			intent = new Intent(activity, ChooseImageDirectoryActivity.class);
			intent.putExtra("PetInfoEntity", petData);
		} else if (position == 1) {
			intent = new Intent(activity, StoryUploadActivity.class);
			intent.putExtra("PetInfoEntity", petData);
		} else {
			intent = new Intent(activity, DraftBoxActivity.class);
		}
		activity.startActivity(intent);
	}
}
