/*
 * Pairs a value with a colour string through plain accessors; unlike MD_MyOrganizePlansTips, it
 * gives no fallback when the colour is missing.
 */
package com.lantenix.bean.my;

/**
 * A value shown in a colour (the colour as "#rrggbb").
 */
public class MD_Sign {
	private String value;
	private String color;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
