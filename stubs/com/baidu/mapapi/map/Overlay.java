package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for Baidu map's Overlay: a thing put on the map, with its extra data.
 */
public class Overlay {

	private Bundle extraInfo;
	/** The overlays of the map it is on. */
	java.util.List<Overlay> map;

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	/** Takes it off the map. */
	public void remove() {
		if (map != null)
			map.remove(this);
		map = null;
	}
}
