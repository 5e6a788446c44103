/*
 * Camera switch button listener. The camera controller ignores it when there are fewer than two
 * cameras; otherwise it reopens the preview on the next camera.
 */
package com.android.ccmt.img.lib;

import android.view.View;

import com.android.ccmt.img.lib.control.ListenerRegistry;

/**
 * 切换摄像头: switches between the back and the front camera.
 */
public class SxtClickListener implements View.OnClickListener {
	private CameraActivity activity;

	public SxtClickListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ListenerRegistry.getInstance().switchCamera();
	}
}
