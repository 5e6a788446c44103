package com.lantenix.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public class ScreenMetrics {

	private static ScreenMetrics instance;

	public final int screenWidth;
	public final int screenHeight;
	public final int width;

	private ScreenMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		width = dm.widthPixels;
	}

	public static synchronized ScreenMetrics getInstance(Context context) {
		if (instance == null)
			instance = new ScreenMetrics(context);
		return instance;
	}
}
