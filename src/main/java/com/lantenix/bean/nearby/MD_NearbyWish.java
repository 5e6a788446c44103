/*
 * Holds icon, title and type strings through plain accessors, extending BaseBean.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

/**
 * A wish type of the nearby wishes: its icon, title and type.
 */
public class MD_NearbyWish extends BaseBean {
	private String icon;
	private String title;
	/**
	 * The type is a string, not an int, so compare it with equals; it is null until set.
	 */
	private String type;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
