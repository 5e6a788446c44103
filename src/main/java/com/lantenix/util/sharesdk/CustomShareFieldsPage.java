/*
 * Reads one boolean setting by key through SharePrefenceUtil's default center, passing on the
 * caller's default.
 */
package com.lantenix.util.sharesdk;

import com.lantenix.util.SharePrefenceUtil;

/**
 * 第三方登录/分享的自定义设置项(如 "enableSSO")，存于应用的 SharedPreferences
 */
public class CustomShareFieldsPage {

	public static boolean getBoolean(String key, boolean defaultValue) {
		return SharePrefenceUtil.defaultCenter().getBooleanValueForKey(key, defaultValue);
	}
}
