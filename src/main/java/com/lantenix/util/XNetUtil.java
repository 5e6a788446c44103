/*
 * Checks network state through the system ConnectivityManager. One check looks at the active
 * network's type, and the other scans every network for any connected one.
 */
package com.lantenix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 基本上所有Activity的网络部分都会用到的一个类,用来判断网络连接
 * 
 */
public class XNetUtil {

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the service is missing or when there is no active network.
		if (manager != null) {
			NetworkInfo mWifi = manager.getActiveNetworkInfo();
			if (mWifi != null) {
				// Only the active network is checked, so a Wi-Fi link that is not active counts as
				// not connected.
				return (mWifi.getType() == ConnectivityManager.TYPE_WIFI);
			}
		}
		return false;
	}
	private boolean is3gConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo mobile = manager.getActiveNetworkInfo();
			if (mobile != null) {
				return (mobile.getType() == ConnectivityManager.TYPE_MOBILE);
			}
		}
		return false;
	}
	/**
	 * This method ignores the active network's type and scans every network, returning true as
	 * soon as one of them is connected.
	 */
	public static boolean isNetConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo[] netInfo = manager.getAllNetworkInfo();
			if (netInfo != null) {
				for (NetworkInfo info : netInfo) {
					if (info.isConnected())
						return true;
				}
			}
		}
		return false;
	}
}
