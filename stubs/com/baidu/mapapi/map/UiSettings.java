package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu map's UiSettings: which gestures and controls the map offers (the stand-in
 * map takes no gestures).
 */
public class UiSettings {

	public void setRotateGesturesEnabled(boolean enabled) {
	}

	public void setOverlookingGesturesEnabled(boolean enabled) {
	}

	public void setCompassEnabled(boolean enabled) {
	}
}
