package com.baidu.mapapi.map;

import android.view.View;

/**
 * Stand-in for Baidu map's BitmapDescriptorFactory (the stand-in map draws no marker images).
 */
public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}

	public static BitmapDescriptor fromView(View view) {
		return new BitmapDescriptor();
	}
}
