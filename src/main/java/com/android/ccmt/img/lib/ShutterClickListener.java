/*
 * Shutter button listener that shows the screen's progress dialog, then asks the camera controller
 * to take and save a photo.
 */
package com.android.ccmt.img.lib;

import android.view.View;

import com.android.ccmt.img.lib.control.ListenerRegistry;

/**
 * 拍照: takes the photo; the screen closes the progress dialog once the photo is saved.
 */
public class ShutterClickListener implements View.OnClickListener {
	private CameraActivity activity;

	public ShutterClickListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showProgress(null);
		// The activity is the Context used to find the image folder.
		ListenerRegistry.getInstance().takePicture(activity);
	}
}
