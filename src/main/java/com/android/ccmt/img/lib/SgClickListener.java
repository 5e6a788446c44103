/*
 * Flash button listener that flips the button's tag and passes the new state to the camera
 * controller.
 */
package com.android.ccmt.img.lib;

import android.view.View;

import com.android.ccmt.img.lib.control.ListenerRegistry;

/**
 * 闪光灯: turns the flash on or off; the button's tag ("on"/"off") holds its state.
 */
public class SgClickListener implements View.OnClickListener {
	private CameraActivity activity;

	public SgClickListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any tag other than "off", including null, counts as on. So the first tap on a button
		// with an unset tag turns the flash off.
		boolean on = "off".equals(activity.sgButton.getTag());
		activity.sgButton.setTag(on ? "on" : "off");
		ListenerRegistry.getInstance().setFlash(on);
	}
}
