/*
 * A new wrapper per getInstance call. getString returns null for an absent key, and putString uses
 * commit, which writes synchronously before returning.
 */
package com.android.ccmt.img.lib.util;

import android.content.SharedPreferences;

/** String values kept in the given preferences, e.g. which first-use hints were shown. */
public class PrefsUtils {
	private SharedPreferences prefs;

	private PrefsUtils(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public static PrefsUtils getInstance(SharedPreferences prefs) {
		return new PrefsUtils(prefs);
	}

	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
