/*
 * Background job that saves the cropped image through the crop screen. It posts message 3 with the
 * saved path, or message 4 on any exception.
 */
package com.android.ccmt.img.lib;

import android.view.View;

/**
 * Saves the cropped square off the UI thread and hands its path to the screen's handler.
 */
public class CropTask implements Runnable {
	private CCCropActvity activity;
	private View view;

	public CropTask(CCCropActvity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		try {
			String path = activity.saveCroppedImage();
			// The tapped view's id goes in arg1 so the handler can choose which editor to open.
			activity.handler.obtainMessage(3, view.getId(), 0, path).sendToTarget();
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(4);
		}
	}
}
