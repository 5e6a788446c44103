/*
 * Wraps text in an HTML font tag colored by a named color resource, using ThemeManager to find the
 * color and XFontHtmlUtil to build the tag.
 */
package com.lantenix.manager;

import com.lantenix.util.XFontHtmlUtil;

/**
 * 昵称、数值等文字的颜色：按主题颜色名(res 的 color)包成 Html 的 font 标签
 */
public class NickStyler {

	private static NickStyler instance;

	public static synchronized NickStyler getInstance() {
		if (instance == null) {
			instance = new NickStyler();
		}
		return instance;
	}

	public String colorize(String text, String colorName) {
		int color = ThemeManager.getInstance().getColor(colorName);
		// Drops the alpha byte and prints six hex digits, so 0xFF336699 becomes #336699. Null text
		// becomes an empty string.
		return XFontHtmlUtil.fontColor(text == null ? "" : text, String.format("#%06X", color & 0xFFFFFF));
	}
}
