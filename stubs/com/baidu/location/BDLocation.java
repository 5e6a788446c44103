package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocation: one position found, with its address parts.
 */
public class BDLocation {

	/** getLocType(): a position found through the network. */
	public static final int TypeNetWorkLocation = 161;

	double latitude, longitude;
	String province, city, district, addrStr;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return 0;
	}

	public int getLocType() {
		return TypeNetWorkLocation;
	}

	public String getProvince() {
		return province;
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
