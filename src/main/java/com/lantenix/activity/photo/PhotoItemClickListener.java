/*
 * Opens the progress dialog with no message, then reports the tapped photo's path through
 * onImageLoadResult as a successful load. position indexes selectedPhotos, which must match the
 * grid's order.
 */
package com.lantenix.activity.photo;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击照片: hands the chosen photo's path to the screen as a loaded image.
 */
public class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	private ChoosePhotoOneActivity activity;

	public PhotoItemClickListener(ChoosePhotoOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showDialogWithMessage(null);
		activity.onImageLoadResult(true, activity.selectedPhotos.get(position).getPath());
	}
}
