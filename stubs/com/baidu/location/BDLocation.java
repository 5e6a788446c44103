package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocation: one position found, with its address parts.
 */
public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeCacheLocation = 65;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;

	int locType = TypeGpsLocation;
	double latitude, longitude;
	String city, district, addrStr;

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		// Always 0 in this stub; the real BDLocation gives the accuracy radius in metres.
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
