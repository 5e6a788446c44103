/*
 * Closes AddTagActivity and chooses what to send back from fromActivity, the screen that opened
 * it.
 */
package com.lantenix.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lantenix.model.TagEntity;

/**
 * Confirms the tag choice. For the release screen the selected tags go back as "json"; the find
 * screen's categories, changed on each tap, are sent when it shows again, so the type screen
 * closes too.
 */
public class TagConfirmClickListener implements View.OnClickListener {

	AddTagActivity activity;

	public TagConfirmClickListener(AddTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If selectedTags is null, no result is set for the release screen, and finish returns
		// RESULT_CANCELED, the platform default.
		if ("FROM_RELASE_ACTIVITY".equals(activity.fromActivity) && activity.selectedTags != null) {
			Intent data = new Intent();
			data.putExtra("json", TagEntity.getEntitys(activity.selectedTags));
			activity.setResult(Activity.RESULT_OK, data);
		} else if ("FROM_FIND_FENLEI_ACTIVITY".equals(activity.fromActivity)) {
			activity.setResult(Activity.RESULT_OK, new Intent());
		}
		// Any other caller gets no result, but the screen still closes.
		activity.finish();
	}
}
