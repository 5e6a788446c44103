/*
 * Keeps app settings in one private shared-preferences file, behind a singleton created on first
 * use with the application context from IocContainer. Reads fall back to 0, null or the caller's
 * default. Every write is committed synchronously. get/put and getValue/setValue use the same
 * string entries as getString/putString.
 */
package com.lantenix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lantenix.ioc.IocContainer;

/**
 * The app's settings, kept in shared preferences.
 */
public class ConfigManager {

	private static ConfigManager instance;
	private final SharedPreferences sp;

	private ConfigManager(Context context) {
		sp = context.getSharedPreferences("lantenix_config", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. IocContainer must
	 * already hold the application context.
	 */
	public static synchronized ConfigManager getInstance() {
		if (instance == null)
			instance = new ConfigManager(IocContainer.getShare().getApplicationContext());
		return instance;
	}

	public int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		// commit writes to disk on the calling thread before it returns.
		sp.edit().putInt(key, value).commit();
	}

	public String getString(String key) {
		return sp.getString(key, null);
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sp.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public String get(String key) {
		return getString(key);
	}

	public void put(String key, String value) {
		putString(key, value);
	}

	public String getValue(String key) {
		return getString(key);
	}

	public void setValue(String key, String value) {
		putString(key, value);
	}
}
