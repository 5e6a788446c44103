/*
 * Orientation sensor listener that writes every reported angle into the camera screen's
 * lastOrientation field, so the screen always has the latest value to read.
 */
package com.android.ccmt.img.lib;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听: keeps the last orientation the device reported on the camera screen.
 */
public class OrientationChangeListener extends OrientationEventListener {
	private CameraActivity activity;

	public OrientationChangeListener(Context context, CameraActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// OrientationEventListener reports 0 to 359 degrees, or ORIENTATION_UNKNOWN (-1) when the
		// device lies flat; both values are stored as given.
		activity.lastOrientation = orientation;
	}
}
