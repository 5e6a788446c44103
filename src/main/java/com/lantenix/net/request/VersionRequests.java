/*
 * Holds two request builders behind a lazily created shared instance, and both use GET.
 * getNewVersion asks for the newest build for a fixed system and app name. reportInstall reports
 * an install, encrypting the device id first.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.Encryptor;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

/**
 * 版本更新
 * 
 */
public class VersionRequests {
	/**
	 * Public and mutable, so other code can reassign it; getInstance creates a new object only
	 * while this is null.
	 */
	public static VersionRequests instance = null;

	/**
	 * synchronized, so two first callers cannot both create an instance.
	 */
	public static synchronized VersionRequests getInstance() {
		if (instance == null) {
			instance = new VersionRequests();
		}
		return instance;
	}

	/**
	 * 获取最新版本
	 * 
	 */
	public NetRequest getNewVersion(Context context, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Both values are fixed literals; the caller supplies no parameters.
		params.put("system", "android");
		params.put("appname", "lantenixApp");
		NetRequest request = new NetRequest("version.html?do=getnew", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	public NetRequest  reportInstall(String uuid, Context context, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Only the encrypted form is put, under duuid; the raw uuid never enters the map.
		String duuid = Encryptor.encrypt(uuid);
		params.put("duuid", duuid);
		NetRequest request = new NetRequest("version.html?do=install", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}
}
