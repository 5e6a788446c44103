/*
 * Starts ChoosePhotoOneActivity for the folder tapped in ChoosePhotoDirActivity.
 */
package com.lantenix.activity.photo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击相册文件夹: opens the folder's photos, passing on the extras this screen was started with.
 */
public class PhotoDirClickListener implements AdapterView.OnItemClickListener {
	private ChoosePhotoDirActivity activity;

	public PhotoDirClickListener(ChoosePhotoDirActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent from = activity.getIntent();
		Intent intent = new Intent(activity, ChoosePhotoOneActivity.class);
		// position indexes directories, so the list must show directories in the same order. pid,
		// page and brithday are copied from this screen's own intent and arrive as null when it
		// lacks them.
		intent.putExtra("imageDirecotoy", activity.directories.get(position));
		intent.putExtra("pid", from.getStringExtra("pid"));
		intent.putExtra("page", from.getStringExtra("page"));
		intent.putExtra("brithday", from.getStringExtra("brithday"));
		activity.startActivity(intent);
	}
}
