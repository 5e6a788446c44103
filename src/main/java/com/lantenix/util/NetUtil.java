/*
 * Answers connectivity questions through the system ConnectivityManager, using one application
 * context taken from LanteNixApplication when the class is first loaded. The public checks keep no
 * other state: one asks whether any network reports connected, the other whether the active
 * network is Wi-Fi.
 */
package com.lantenix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lantenix.LanteNixApplication;

public class NetUtil {
	private static Context context = null;

	/**
	 * Runs once when the class loads, so the application instance must already exist before any
	 * check is called; every method below uses this context.
	 */
	static
	{
		context = LanteNixApplication.getInstance().getApplicationContext();
	}
	/**
	 * 判断网络是否是3g网络
	 * 
	 * @return
	 */
	private boolean is3gConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo workinfo = connectivityManager.getActiveNetworkInfo();
			if (workinfo != null && workinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断网络是否可用
	 * 
	 * @return
	 */
	public static boolean isNetConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
			if (networkInfos != null) {
				// Returns true on the first connected network of any type, so a device with only
				// mobile data also counts as online.
				for (NetworkInfo info : networkInfos) {
					if (info.isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 判断网络是否是wifi网络
	 * 
	 * @return
	 */
	public static boolean isWifiConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			NetworkInfo workinfo = connectivityManager.getActiveNetworkInfo();
			// Only the active network is checked; a connected Wi-Fi that is not the active network
			// gives false.
			if (workinfo != null && workinfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}
		return false;
	}
}
