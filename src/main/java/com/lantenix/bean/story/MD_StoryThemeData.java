/*
 * Pairs an int resId, 0 until set, with a theme name string through plain accessors; neither is
 * checked.
 */
package com.lantenix.bean.story;

/**
 * A story theme: its preview image and name.
 */
public class MD_StoryThemeData {
	private int resId;
	private String themeName;

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}
}
