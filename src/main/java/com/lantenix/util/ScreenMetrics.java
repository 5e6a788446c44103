/*
 * Caches one snapshot of the display's pixel size, read from Resources.getSystem() so it works
 * before any context is attached. Every later getInstance call returns that same snapshot, so a
 * rotation after the first call does not change it.
 */
package com.lantenix.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, from the system's resources: screens ask for it in their field
 * initialisers, before their own context is attached.
 */
public class ScreenMetrics {

	private static ScreenMetrics instance;

	public final int screenWidth;
	public final int screenHeight;
	public final int width;

	private ScreenMetrics(Context context) {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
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
