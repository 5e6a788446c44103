/*
 * Holds an address and its position as three strings through plain accessors, extending BaseBean.
 */
package com.lantenix.bean.nearby.epetthings;

import com.lantenix.bean.BaseBean;

/**
 * The place row of a pet-thing release: the chosen address and its position.
 */
public class MD_EpetThingsAddress extends BaseBean {
	private String address;
	/**
	 * The coordinates are text, so they must be parsed to numbers before any distance calculation;
	 * both are null until set.
	 */
	private String lat;
	private String lng;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
