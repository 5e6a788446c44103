package server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** One request to the API: its values, uploaded files and session, with what actions ask of them. */
public class Call {
	final Store store;
	/** The server's base URL as the client named it ("http://HOST/v3/"). */
	final String base;
	final Map<String, String> params = new HashMap<String, String>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** The session in force, and the cookie value that the client sent (null for none). */
	String ssid, sentSsid;
	/** The decrypted _gcode: version|platform|device id|lng|lat|OS version|model. */
	String[] gcode = new String[0];
	String msg = "";
	/** A message for the app to run on the answer (its showTarget), e.g. a toast; null for none. */
	String showTarget;

	Call(ApiServer server, String base) {
		this.store = server.store;
		this.base = base;
	}

	/** The value sent under name, null when absent or blank (the app drops blank values). */
	public String get(String name) {
		String value = params.get(name);
		return value == null || value.trim().length() == 0 ? null : value;
	}

	public String need(String name) {
		String value = get(name);
		if (value == null) {
			throw new ApiServer.Fail(ApiServer.FAIL, "缺少参数" + name);
		}
		return value;
	}

	/** A value that the app sends through net/Encryptor. */
	public String needDecrypted(String name) {
		String value = ApiServer.decrypt(need(name));
		if (value == null) {
			throw new ApiServer.Fail(ApiServer.FAIL, "参数" + name + "无效");
		}
		return value;
	}

	/** The logged-in user; otherwise the answer is 303, which makes the app log out and ask to log in. */
	public JSONObject user() {
		String uid = store.sessionUser(ssid);
		if (uid == null || store.get("users", uid) == null) {
			throw new ApiServer.Fail(ApiServer.NOT_LOGGED_IN, "请先登录");
		}
		return store.get("users", uid);
	}

	public void login(String uid) {
		store.setSession(ssid, uid);
	}

	public void logout() {
		store.setSession(ssid, null);
	}

	/** The file uploaded under name, saved, as its URL; else the value sent (already a URL) or null. */
	public String file(String name) {
		byte[] bytes = files.get(name);
		return bytes == null ? get(name) : base + "upload/" + store.saveFile(bytes);
	}

	/** Checks an authkey, "who|unix time|ssid" encrypted (NetManager.buildAuthKey): it must name who,
	 * the session cookie that this request carries, and a time within ten minutes. */
	public void checkAuthkey(String who) {
		String key = ApiServer.decrypt(need("authkey"));
		String[] parts = key == null ? new String[0] : key.split("\\|", -1);
		boolean fresh = parts.length == 3 && parts[1].matches("\\d+")
				&& Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(parts[1])) <= 600;
		if (!fresh || !parts[0].equals(who) || !parts[2].equals(String.valueOf(sentSsid))) {
			throw new ApiServer.Fail(ApiServer.FAIL, "授权无效");
		}
	}

	void readGcode() {
		String value = get("_gcode");
		if (value != null) {
			String plain = ApiServer.decrypt(value);
			if (plain == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "参数_gcode无效");
			}
			gcode = plain.split("\\|", -1);
		}
	}

	/** Part i of the _gcode (0 version, 1 platform, 2 device id, 3 lng, 4 lat, 5 OS version, 6 model). */
	public String gcode(int i) {
		return i < gcode.length ? gcode[i] : "";
	}

	/** The errorMsg of a successful answer. */
	public void msg(String text) {
		msg = text;
	}

	/** Has the app run target (a message such as {msg_type:'toast',msg_content:'...'}) when the answer comes. */
	public void show(String target) {
		showTarget = target;
	}
}
