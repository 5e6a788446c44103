/*
 * Pairs a text string and an icon string through plain accessors; both start null, and the setters
 * store any value, empty included.
 */
package com.lantenix.bean.my.exchangecenter;

/**
 * A line of an exchange center item: its text and icon.
 */
public class MallInfoBean {
	private String text;
	private String icon;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
