/*
 * Holds a menu entry's five strings, extending BaseBean; all start null and are stored as given.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

/**
 * An entry of the "my" menu: name, description, icon, red tips (JSON with point_txt) and the target it opens.
 */
public class MD_MyMenu extends BaseBean {
	private String name;
	private String desc;
	private String icon;
	/**
	 * Kept as raw JSON text, so the reader must parse point_txt out of it; a null value cannot be
	 * parsed, so check it first.
	 */
	private String redtips;
	/**
	 * Kept as an opaque string; this class never reads or acts on it.
	 */
	private String target;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getRedtips() {
		return redtips;
	}

	public void setRedtips(String redtips) {
		this.redtips = redtips;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
