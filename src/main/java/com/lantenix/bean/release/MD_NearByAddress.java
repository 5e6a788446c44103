package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/**
 * A place near the user offered as a release location: its name (address), street (note) and
 * position.
 */
public class MD_NearByAddress extends BaseBean {
	private String address;
	private String note;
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
