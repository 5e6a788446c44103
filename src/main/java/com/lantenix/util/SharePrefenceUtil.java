/*
 * Reads and writes typed values in one private preferences file named "SharedPreferences", through
 * a lazily created shared instance. The public key constants name the entries that other code
 * stores, such as the screen sizes ScreenUtil saves. Every write commits synchronously.
 */
package com.lantenix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.lantenix.LanteNixApplication;

public class SharePrefenceUtil {

	public static final String USER_LOCATION              = "USER_LOCATION";                //位置信息
	public static final String IS_PLAY_STORY_MUSIC        = "IS_PLAY_MUSIC";
	SharedPreferences          preference                 = null;
	public static final String IS_PLAY_STORY_MUSIC_SET    = "IS_PLAY_STORY_MUSIC_SET";
	public static final String STATIC_URL                 = "STATIC_URL";
    public static final String IS_SHOW_YD                 = "IS_SHOW_YD";
	public static final String VERSION_INFO               = "VERSION_INFO";

	public static final String SCREEN_HEIGHT       = "SCREEN_HEIGHT";
	public static final String SCREEN_WIDTH        = "SCREEN_WIDTH";
	public static final String SCREEN_STATUSBARHEIGHT        = "SCREEN_STATUSBARHEIGHT";

	static SharePrefenceUtil single                  = null;

	public static SharePrefenceUtil defaultCenter() {
		synchronized (SharePrefenceUtil.class) {
			if (single == null) {
				single = new SharePrefenceUtil();
			}
		}
		return single;
	}

	public SharePrefenceUtil() {
		preference = LanteNixApplication.getInstance().getApplicationContext().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
	}

	public boolean getBooleanValueForKey(String key) {
		// Blank keys, including whitespace-only ones, return false without a lookup.
		if (StrUtil.isEmpty(key))
			return false;
		return preference.getBoolean(key, false);
	}

	public boolean getBooleanValueForKey(String key, boolean bDefault) {
		// A blank key returns false even when bDefault is true.
		if (StrUtil.isEmpty(key)) {
			return false;
		}
		return preference.getBoolean(key, bDefault);
	}

	public int getIntValueForKey(String key) {
		// TextUtils.isEmpty only rejects null and "", so a whitespace-only key is still looked up
		// here, unlike in the boolean getters.
		if (TextUtils.isEmpty(key)) {
			return 0;
		}
		return preference.getInt(key, 0);
	}

	public String getValueForKey(String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}
		return preference.getString(key, "");
	}

	public void putKeyForBooleanValue(String key, boolean bValue) {
		if (StrUtil.isEmpty(key)) {
			return;
		}
		Editor editor = preference.edit();
		editor.putBoolean(key, bValue);
		editor.commit();
	}

	/**
	 * Unlike the other writers, this one does not check the key.
	 */
	public void putKeyForIntValue(String key, int value) {
		Editor editor = preference.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void putKeyForValue(String key, String value) {
		if (StrUtil.isEmpty(key)) {
			return;
		}

		Editor editor = preference.edit();
		// A blank value deletes the entry instead of storing it, so getValueForKey then returns
		// "".
		if (StrUtil.isEmpty(value)) {
			editor.remove(key);
			editor.commit();
		}
		else {

			editor.putString(key, value);
			editor.commit();
		}
	}
}
