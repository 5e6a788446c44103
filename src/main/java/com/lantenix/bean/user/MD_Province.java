/*
 * Holds four string fields with getters and setters and no logic.
 */
package com.lantenix.bean.user;

/**
 * 省份
 */
public class MD_Province {
	private String name;
	/**
	 * Stored as a string, so comparing it directly orders it as text; "10" comes before "9".
	 */
	private String order;
	private String placeid;
	private String sx;

	public String getName() {
		return name;
	}

	public String getOrder() {
		return order;
	}

	public String getPlaceid() {
		return placeid;
	}

	public String getSx() {
		return sx;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setPlaceid(String placeid) {
		this.placeid = placeid;
	}

	public void setSx(String sx) {
		this.sx = sx;
	}

}
