/*
 * Holds a tip's text and colour; the colour is read through a getter that substitutes the caller's
 * default when the colour is missing.
 */
package com.lantenix.bean.nearby;

/**
 * A label above the list of the user's plans: its text and colour ("#rrggbb").
 */
public class MD_MyOrganizePlansTips {
	private String value;
	private String color;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** The tip's colour, or otherwise when it has none. */
	public String getColor(String otherwise) {
		// For example, with color "" and otherwise "#999999" this returns "#999999"; with color
		// "#ff0000" it returns "#ff0000".
		return color == null || color.isEmpty() ? otherwise : color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
