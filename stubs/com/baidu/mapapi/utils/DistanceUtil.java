package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu map's DistanceUtil: the great-circle distance in metres.
 */
public class DistanceUtil {

	public static double getDistance(LatLng a, LatLng b) {
		double f1 = Math.toRadians(a.latitude), f2 = Math.toRadians(b.latitude);
		double df = f2 - f1, dl = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6378137 * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
