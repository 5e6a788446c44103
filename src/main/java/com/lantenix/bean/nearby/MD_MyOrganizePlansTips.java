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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
