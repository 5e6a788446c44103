/*
 * Holds two strings, a name and a value, through plain accessors, extending BaseBean; both are
 * null until set and are stored without checks.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

/**
 * A choice of a plan list filter: its name and the value sent.
 */
public class MD_NearbyPlansMainSelectItem extends BaseBean {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
