/*
 * Keeps cookies in an in-memory CookieStore and mirrors each live one into a private
 * SharedPreferences file as JSON, keyed by domain, path and name. The constructor reloads saved
 * entries and drops the expired ones. add, remove and removeAll keep both stores in step, while
 * reads use only memory.
 */
package com.lantenix.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * 把cookie存到SharedPreferences，重启应用后仍然有效(登录状态靠它保持)
 */
public class PersistentCookieStore implements CookieStore {

	private static final String COOKIE_PREFS = "CookiePrefsFile";
	private final CookieStore store = new CookieManager().getCookieStore();
	private final SharedPreferences prefs;

	public PersistentCookieStore(Context context) {
		prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
		for (Object value : prefs.getAll().values()) {
			JSONObject object = JSON.parseObject(value.toString());
			HttpCookie cookie = new HttpCookie(object.getString("name"), object.getString("value"));
			cookie.setDomain(object.getString("domain"));
			cookie.setPath(object.getString("path"));
			cookie.setVersion(0);
			long expiry = object.getLongValue("expiry");
			if (expiry > 0) {
				// The stored expiry is an absolute time in ms, and this turns it back into seconds
				// left: an hour ahead gives 3600, and a past time clamps to 0, so hasExpired sends
				// it to removal below. Entries saved with expiry 0 keep HttpCookie's default
				// session max age.
				cookie.setMaxAge(Math.max(0, (expiry - System.currentTimeMillis()) / 1000));
			}
			if (!cookie.hasExpired()) {
				store.add(URI.create(object.getString("uri")), cookie);
			} else {
				prefs.edit().remove(key(cookie)).apply();
			}
		}
	}

	private String key(HttpCookie cookie) {
		// A null domain or path becomes the text null here, so such cookies still get one fixed
		// key.
		return cookie.getDomain() + "|" + cookie.getPath() + "|" + cookie.getName();
	}

	@Override
	public void add(URI uri, HttpCookie cookie) {
		// Memory receives every cookie, expired ones included; only the saved copy depends on
		// expiry, and an expired cookie deletes any saved entry with the same key.
		store.add(uri, cookie);
		if (cookie.hasExpired()) {
			prefs.edit().remove(key(cookie)).apply();
			return;
		}
		JSONObject object = new JSONObject();
		object.put("uri", uri == null ? "" : uri.toString());
		object.put("name", cookie.getName());
		object.put("value", cookie.getValue());
		object.put("domain", cookie.getDomain());
		object.put("path", cookie.getPath());
		// Turns the max age in seconds into an absolute time: 3600 saved at time t gives t +
		// 3600000. A negative (session) age saves 0, which the reload treats as having no expiry.
		object.put("expiry", cookie.getMaxAge() > 0 ? System.currentTimeMillis() + cookie.getMaxAge() * 1000 : 0);
		prefs.edit().putString(key(cookie), object.toJSONString()).apply();
	}

	@Override
	public List<HttpCookie> get(URI uri) {
		return store.get(uri);
	}

	@Override
	public List<HttpCookie> getCookies() {
		return store.getCookies();
	}

	@Override
	public List<URI> getURIs() {
		return store.getURIs();
	}

	@Override
	public boolean remove(URI uri, HttpCookie cookie) {
		prefs.edit().remove(key(cookie)).apply();
		return store.remove(uri, cookie);
	}

	@Override
	public boolean removeAll() {
		prefs.edit().clear().apply();
		return store.removeAll();
	}
}
