package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocation: one position found, with its address parts.
 */
public class BDLocation {

	double latitude, longitude;
	String city, district, addrStr;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return 0;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
