/*
 * Holds five strings through plain accessors, extending BaseBean; none of them is checked.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/**
 * A line of a plan's details: type (e.g. "address", which also shows the distance), title, and value in a
 * colour ("#rrggbb").
 */
public class MD_PlansItem extends BaseBean {
	/**
	 * Compared as a string, so use "address".equals(getType()), which does not throw when the type
	 * is missing.
	 */
	private String type;
	private String title;
	private String color;
	private String value;
	/**
	 * Null until set; a line whose type is not "address" can leave it unset.
	 */
	private String distance;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
}
