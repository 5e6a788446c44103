/*
 * A single expression entry made of a code string, an icon string and an int type, with no logic
 * beyond getters and setters.
 */
package com.lantenix.bean.faciexpression;

public class ItemBean {

	/** 表情码 */
	private String eid;
	
	/** 表情地址 */
	private String icons;
	
	/**
	 * Defaults to 0, and no allowed values are defined here.
	 */
	private int type;

	public String getEid() {
		return eid;
	}

	public String getIcons() {
		return icons;
	}

	public int getType() {
		return type;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public void setIcons(String icons) {
		this.icons = icons;
	}

	public void setType(int type) {
		this.type = type;
	}
}
