package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu map's BaiduMapOptions: settings for a new map (the stand-in map has no
 * controls to show).
 */
public class BaiduMapOptions {

	public BaiduMapOptions scaleControlEnabled(boolean enabled) {
		return this;
	}

	public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
		return this;
	}
}
