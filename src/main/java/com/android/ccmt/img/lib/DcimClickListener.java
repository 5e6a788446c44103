/*
 * Click listener that finishes the camera screen without taking a photo or passing one back.
 */
package com.android.ccmt.img.lib;

import android.view.View;

/**
 * 相册: the album picture goes back to the album the camera was opened from.
 */
public class DcimClickListener implements View.OnClickListener {
	private CameraActivity activity;

	public DcimClickListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
