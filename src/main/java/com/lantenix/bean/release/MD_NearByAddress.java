/*
 * Holds a place name, its detailed address and a numeric position through plain accessors,
 * extending BaseBean.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/** 附近地址条目: a place found by the nearby search, its name, street address and position. */
public class MD_NearByAddress extends BaseBean {
	private String address; // 地点名称
	private String note; // 详细地址
	/**
	 * Doubles default to 0.0, so an unset position reads as 0,0 rather than null, and a caller
	 * cannot tell it apart from a real zero.
	 */
	private double lat;
	private double lng;

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public double getLng() {
		return lng;
	}
	public void setLng(double lng) {
		this.lng = lng;
	}
}
