/*
 * Carries a located position as six strings through plain accessors with no checks. The
 * coordinates and the time stay as text, so they must be parsed before any arithmetic.
 */
package com.lantenix.bean;

/**
 * The user's last located position and its address, kept as JSON in the settings, with the time (ms)
 * it was taken, and its city and district.
 */
public class MD_User_Location {
	/**
	 * Latitude and longitude are strings, so a value like "39.9" has to be parsed to a double
	 * before use; both are null until set.
	 */
	private String lat;
	private String lng;
	private String location;
	/**
	 * Stored as text, so to compare ages a caller must first parse it as a long count of
	 * milliseconds.
	 */
	private String last_update_time;
	private String city;
	private String district;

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

	public String getLast_update_time() {
		return last_update_time;
	}

	public void setLast_update_time(String last_update_time) {
		this.last_update_time = last_update_time;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
