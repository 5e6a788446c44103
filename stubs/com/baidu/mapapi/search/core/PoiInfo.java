package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu search's PoiInfo: one place found.
 */
public class PoiInfo {
	public String name;
	public String address;
	public LatLng location;
}
