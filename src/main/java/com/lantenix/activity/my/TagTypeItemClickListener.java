/*
 * Launches AddTagActivity for one tag type, passing the type's id and name, the caller marker and
 * the tags already chosen.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.model.TagEntity;

/**
 * Opens the tags of the tapped tag type; the chosen tags come back to onActivityResult, request 0.
 */
public class TagTypeItemClickListener implements AdapterView.OnItemClickListener {

	AddTagTypeActivity activity;

	public TagTypeItemClickListener(AddTagTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TagEntity type = activity.tags.get(position);
		Intent intent = new Intent(activity, AddTagActivity.class);
		intent.putExtra("tag_id", type.getTag_id());
		intent.putExtra("tag_name", type.getTag_name());
		// fromActivity and "entitys" are passed on unchanged, so AddTagActivity can tell which
		// caller to answer and which tags to mark.
		intent.putExtra("FROMACTIVITY", activity.fromActivity);
		intent.putExtra("entitys", activity.getIntent().getStringExtra("entitys"));
		activity.startActivityForResult(intent, 0);
	}
}
