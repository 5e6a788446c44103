package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for Baidu map's Overlay: a thing put on the map, with its extra data.
 */
public class Overlay {

	private Bundle extraInfo;

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}
}
