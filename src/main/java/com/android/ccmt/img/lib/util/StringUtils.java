/*
 * Null-safe emptiness check; a string of only whitespace counts as not empty.
 */
package com.android.ccmt.img.lib.util;

public class StringUtils {

	/** True for null and for the empty string. */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
