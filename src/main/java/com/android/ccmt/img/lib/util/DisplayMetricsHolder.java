/*
 * Reads the display metrics once, on the first getInstance call, and caches them. Later calls
 * ignore their context, so the values stay those of that first call.
 */
package com.android.ccmt.img.lib.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸: the screen width and the side of the square edited image, which is as wide as the
 * screen.
 */
public class DisplayMetricsHolder {
	private static DisplayMetricsHolder instance;
	public int screenWidth;
	public int screenHeight;
	public int imageSize;

	private DisplayMetricsHolder(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		imageSize = screenWidth;
	}

	public static DisplayMetricsHolder getInstance(Context context) {
		if (instance == null) {
			// Keeping the application context means the singleton holds no activity.
			instance = new DisplayMetricsHolder(context.getApplicationContext());
		}
		return instance;
	}
}
