/*
 * Reports whether location is available: true if either the GPS or the network provider is
 * enabled, false on any exception, such as a null context.
 */
package com.lantenix.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {
	public static final boolean gpsIsOpen(Context mContext) {
		try {
			LocationManager alm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			boolean gps = alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
			boolean newNetFlag = alm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
			return newNetFlag || gps;
		} catch (Exception e) {
			return false;
		}
	}
}
