/*
 * Describes one API call or download and sends itself through NetManager. The JSON constructors
 * set defaults and the relative url. buildUrl then resolves the base address, strips empty params,
 * adds an encrypted _gcode device descriptor and, for GET, appends the params to the url. Because
 * buildUrl changes the params map in place, NetManager.sendRequest calls it before reading
 * getParams.
 */
package com.lantenix.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.lantenix.LanteNixApplication;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.util.AppLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 网络调用
 */

public class NetRequest {
	private String rawUrl;// 不包含服务器前缀和user信息的url
	private String url;
	private NetRequestMethod method;
	private NetServer server;
	private int timeout;
	private HashMap<String, String> params;
	private JsonResponseListener jsonListener;
	private Context context;
	private DownloadListener downloadListener;
	private String downloadUrl;

	public NetRequest() {
		initDefaults();
	}

	private void initDefaults() {
		method = NetRequestMethod.get;
		server = NetServer.lantenix;
		timeout = 1000;
		params = new HashMap<String, String>();
	}

	public NetRequest(String aUrl, Context context, JsonResponseListener listener) {
		initDefaults();
		this.url = aUrl;
		// rawUrl keeps the url as given, and listener callbacks receive it rather than the fully
		// built address.
		this.rawUrl = aUrl;
		this.jsonListener = listener;
		this.context=context;
	}

	public NetRequest(String aUrl, Context context,HashMap<String, String> params, JsonResponseListener listener) {
		this(aUrl,context ,listener);
		this.params = params;
	}

	/**
	 * This constructor does not call initDefaults, so method, server, params and rawUrl stay null;
	 * only download() uses this form.
	 */
	public NetRequest(String downloadUrl ,DownloadListener listener) {
		this.downloadUrl = downloadUrl;
		this.downloadListener = listener;
	}

	/** The API's base URL; the system property "lantenix.api" points it at another server. */
	public static String baseUrl() {
		return System.getProperty("lantenix.api", "http://api.service.example/v3/");
	}

	public static boolean isEmpty(String string) {
		if (string == null)
			return true;
		if (string.trim().length() == 0)
			return true;
		return false;
	}

	private void removeEmptyParams() {

		boolean haveEmpty = false;
		if (this.params != null) {
			Iterator<String> iter = params.keySet().iterator();
			while (iter.hasNext()) {
				String key = iter.next();
				if (isEmpty(params.get(key))) {
					params.remove(key);
					haveEmpty = true;
					// Removing from the map while iterating its keySet would make the next
					// iter.next() throw ConcurrentModificationException. So the loop stops after
					// one removal and the method calls itself until a pass finds nothing. For
					// example, {a:"", b:" ", c:"x"} takes three passes and leaves only c.
					break;
				}
			}
		}
		// 移除一个空参数后,再次调用自己，防止删除一个后,出现有多个为空的时，再把多个遍历完。
		if (haveEmpty) {
			removeEmptyParams();
		}

	}

	public NetRequest send() {
		NetManager.getInstance().sendRequest(this);
		return this;
	}

	public NetRequest execute() {
		return send();
	}

	public NetRequest start() {
		return send();
	}

	/**
	 * 不再回调(界面销毁时)，请求本身照常完成
	 */
	public void cancel() {
		// Only the JSON listener is cleared, and handleResponse and handleFailure check it for
		// null, so the response is dropped silently. Download listeners are unaffected.
		jsonListener = null;
	}

	public void setMethod(NetRequestMethod method) {
		this.method = method;
	}

	public void download() {
		NetManager.getInstance().download(this);
	}

	public String buildUrl() {
		String result = "";

		if (this.url.startsWith("http://")) {
			result = this.url;
		} else {
			switch (this.server) {
			case lantenix:
				result = baseUrl() + this.url;
				break;
			case epetbar:
				result = baseUrl();
				break;
			case mall:
				result = baseUrl();

			default:
				result = baseUrl();
				break;
			}
		}

		// Empty params are stripped before _gcode is added, so _gcode itself is always sent.
		removeEmptyParams();
		if (this.params == null) {
			this.params = new HashMap<String, String>();
		}

		StringBuffer sb = new StringBuffer();
		// The descriptor is "3.40|ANDROID|<ANDROID_ID>|<lng>|<lat>|<release>|<model>", with 0 for
		// both coordinates when no location is known.
		sb.append("3.40").append("|").append("ANDROID").append("|")
				.append(Settings.Secure.getString(LanteNixApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID)).append("|");
		if (XLocationMannager.getInstance().getLocation() != null) {
			sb.append(XLocationMannager.getInstance().getLocation().getLng()).append("|");
			sb.append(XLocationMannager.getInstance().getLocation().getLat()).append("|");
		} else {
			sb.append("0").append("|");
			sb.append("0").append("|");
		}
		sb.append(android.os.Build.VERSION.RELEASE).append("|");
		sb.append(android.os.Build.MODEL);

		this.params.put("_gcode", Encryptor.encrypt(sb.toString()));

		if (this.method == NetRequestMethod.get) {
			StringBuffer urlsb = new StringBuffer();

			// Each pair is appended as "&key=value" with the value URL-encoded in UTF-8, in
			// HashMap order. POST leaves the url unchanged and sends the params as a form.
			for (String key : this.params.keySet()) {
				urlsb.append("&");
				String value = this.params.get(key);
				try {
					value = URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is always supported; keep the raw value
				}
				urlsb.append(key);
				urlsb.append("=");
				urlsb.append(value);
			}

			result += urlsb.toString();
		}

		AppLogUtil.log_i(NetRequest.class.getSimpleName(), result);
		return result;
	}

	public NetRequestMethod getMethod() {
		return method;
	}

	public HashMap<String, String> getParams() {
		return params;
	}


	public String getRawUrl() {
		return rawUrl;
	}

	public JsonResponseListener getListener() {
		return jsonListener;
	}

	public Context getContext(){
		return context;
	}

	public DownloadListener getDownloadListener() {
		return downloadListener;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}
}
