/*
 * Holds an address, its bid and a position, all as strings through plain accessors, extending
 * BaseBean.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/**
 * A camp address to release at: the address, its id and position.
 */
public class MD_CampBean extends BaseBean {
	private String address;
	private String bid;
	/**
	 * Latitude and longitude are text here, unlike MD_NearByAddress, which holds doubles, so
	 * convert them with Double.parseDouble when moving values between the two.
	 */
	private String lat;
	private String lng;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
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
