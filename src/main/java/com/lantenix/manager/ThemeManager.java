/*
 * Resolves a color from its resource name at runtime with getIdentifier, so colors can be chosen
 * by string.
 */
package com.lantenix.manager;

import android.content.Context;

import com.lantenix.LanteNixApplication;

/**
 * 皮肤颜色：按名字取颜色资源，如 getColor("NAV_TITLE") 取 R.color.NAV_TITLE
 */
public class ThemeManager {

	private static ThemeManager instance;

	public static synchronized ThemeManager getInstance() {
		if (instance == null) {
			instance = new ThemeManager();
		}
		return instance;
	}

	public int getColor(String name) {
		Context context = LanteNixApplication.getAppContext();
		// An unknown name gives identifier 0, and getColor then throws
		// Resources.NotFoundException.
		return context.getResources().getColor(
				context.getResources().getIdentifier(name, "color", context.getPackageName()));
	}
}
