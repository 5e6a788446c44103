/*
 * Holds four strings for one list entry, extending BaseBean; all are null until set and stored
 * unchecked.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

/**
 * An entry of the nearby main list: icon, title, description and red tips (JSON with point_txt).
 */
public class MD_NearbyMainItem extends BaseBean {
	private String icon;
	private String title;
	private String description;
	/**
	 * Raw JSON text; the reader must parse it to reach point_txt and should check it for null
	 * before doing so.
	 */
	private String redtips;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRedtips() {
		return redtips;
	}

	public void setRedtips(String redtips) {
		this.redtips = redtips;
	}
}
