/*
 * Holds one upload request and prepares it just before sending. Factories such as ChannelApi and
 * LoginApi build it from a relative url, a parameter map and an UploadCallback, and execute passes
 * it to NetManager.upload. buildUrl drops blank parameters and adds an encrypted _gcode device
 * stamp to params, so getParams holds _gcode only after buildUrl has run.
 */
package com.lantenix.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.lantenix.LanteNixApplication;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;
import java.util.Iterator;

public class CookieRequest {
	private NetServer server;
	private String url;
	private HashMap<String, String> params;
	private String path;
	private Context context;
	private int method;
	private UploadCallback uploadCallback;

	public CookieRequest() {
		init();
	}

	public CookieRequest(String url, Context context, UploadCallback uploadCallback) {
		init();
		this.url = url;
		this.path = url;
		this.context = context;
		this.uploadCallback = uploadCallback;
	}

	public CookieRequest(String url, Context context,
			HashMap<String, String> params, int method, UploadCallback uploadCallback) {
		this(url, context, uploadCallback);
		// The caller's map is kept by reference, not copied, so later removals and the added
		// _gcode entry change the caller's map too.
		this.params = params;
		this.method = method;
	}

	public CookieRequest(String url, Context context,
			HashMap<String, String> params, UploadCallback uploadCallback) {
		this(url, context, uploadCallback);
		this.params = params;
	}

	public static boolean isBlank(String str) {
		if ((str == null) || (str.trim().length() == 0)) {
			return true;
		} else {
			return false;
		}
	}

	private void init() {
		server = NetServer.lantenix;
		params = new HashMap<String, String>();
	}

	// 删除值为空的参数，每删除一个就重新遍历
	private void removeBlankParams() {
		// Removing from a HashMap while its keySet iterator is live makes the next next() throw
		// ConcurrentModificationException, so each removal breaks out and recurses with a fresh
		// iterator; {a:"1", b:" ", c:null} takes three passes and ends as {a:"1"}.
		boolean re_run = false;
		if (params != null) {
			for (Iterator<String> iterator = params.keySet().iterator(); iterator
					.hasNext();) {
				String key = iterator.next();
				if (isBlank(params.get(key))) {
					params.remove(key);
					re_run = true;
					break;
				}
			}
		}
		if (re_run) {
			removeBlankParams();
		}
	}

	public void execute() {
		NetManager.getInstance().upload(this);
	}

	public String buildUrl() {
		String version = "3.40";
		String platform = "ANDROID";
		String virtual_url = NetRequest.baseUrl(), base_url = virtual_url;
		// server is always lantenix after init, so the relative url is appended to
		// NetRequest.baseUrl().
		switch (server) {
		case lantenix:
			base_url = virtual_url + url;
			break;
		}
		// Blank values are removed before _gcode is added, so the stamp is never stripped.
		removeBlankParams();
		if (params == null) {
			params = new HashMap<String, String>();
		}
		// 版本|平台|设备id|经度|纬度|系统版本|机型，加密后作为 _gcode 参数
		StringBuffer sb = new StringBuffer();
		sb.append(version).append("|").append(platform).append("|")
				.append(Settings.Secure.getString(LanteNixApplication.getInstance()
						.getContentResolver(), Settings.Secure.ANDROID_ID))
				.append("|");
		if (XLocationMannager.getInstance().getLocation() != null) {
			sb.append(XLocationMannager.getInstance().getLocation().getLng())
					.append("|")
					.append(XLocationMannager.getInstance().getLocation()
							.getLat()).append("|");
		} else {
			// Without a location both coordinates are written as 0, keeping seven fields.
			sb.append("0").append("|").append("0").append("|");
		}
		sb.append(android.os.Build.VERSION.RELEASE).append("|");
		sb.append(Build.MODEL);
		// put replaces any earlier _gcode, so a second buildUrl leaves one stamp; if encrypt fails
		// the stored value is null.
		params.put("_gcode", Encryptor.encrypt(sb.toString()));
		return base_url;
	}

	public HashMap<String, String> getParams() {
		return this.params;
	}

	public UploadCallback getUploadCallback() {
		return uploadCallback;
	}

}
