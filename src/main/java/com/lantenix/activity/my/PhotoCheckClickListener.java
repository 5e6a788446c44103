/*
 * Click handler for the preview's check mark: it flips the selectedPhotos flag of the photo at
 * currentIndex, keyed by its photo path, then redraws the mark and the button.
 */
package com.lantenix.activity.my;

import android.view.View;

import com.lantenix.model.story.StoryEntity;

/**
 * Checks or unchecks the photo on show and updates the mark and the count on the OK button.
 */
public class PhotoCheckClickListener implements View.OnClickListener {

	ChoosePhotoYulanActivity activity;

	public PhotoCheckClickListener(ChoosePhotoYulanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing to toggle without photos; this also keeps get(currentIndex) in range.
		if (activity.storyEntities.isEmpty()) {
			return;
		}
		StoryEntity entity = activity.storyEntities.get(activity.currentIndex);
		// The map must already hold this photo, since a missing entry's null would fail to unbox.
		activity.selectedPhotos.put(entity.photo, !activity.selectedPhotos.get(entity.photo));
		activity.updateCheckState();
		activity.updateOkButton();
	}
}
