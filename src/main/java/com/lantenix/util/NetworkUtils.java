/*
 * Answers network questions through the application context from IocContainer. Some checks
 * delegate to XNetUtil, while others ask ConnectivityManager or WifiManager directly.
 */
package com.lantenix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.lantenix.ioc.IocContainer;

/**
 * Network state of the device, through the application's context.
 */
public class NetworkUtils {

	private static Context context() {
		return IocContainer.getShare().getApplicationContext();
	}

	public static boolean isNetworkAvailable() {
		return XNetUtil.isNetConnected(context());
	}

	public static boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// Only the active network counts. If no network is active, the result is false.
		return info != null && info.isConnected();
	}

	public static boolean isConnected() {
		return isNetworkConnected();
	}

	public static boolean isWifi() {
		return XNetUtil.isWifiConnected(context());
	}

	public static boolean isWifiEnabled() {
		WifiManager wm = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
		// Reports whether Wi-Fi is switched on, not whether it is connected.
		return wm != null && wm.isWifiEnabled();
	}
}
