package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu map's Projection: screen points to positions, by the map's centre and zoom
 * (at zoom z one pixel spans 360 / (256 * 2^z) degrees).
 */
public class Projection {

	private final MapStatus status;

	Projection(MapStatus status) {
		this.status = status;
	}

	public LatLng fromScreenLocation(Point point) {
		// Linear in latitude, unlike the real map's Mercator projection.
		double degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
		return new LatLng(status.target.latitude - (point.y - status.targetScreen.y) * degreesPerPixel,
				status.target.longitude + (point.x - status.targetScreen.x) * degreesPerPixel);
	}
}
