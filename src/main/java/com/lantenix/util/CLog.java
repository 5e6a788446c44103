/*
 * Writes an error line to the Android log under the app's tag.
 */
package com.lantenix.util;

import android.util.Log;

public class CLog {

	public static void e(String msg) {
		Log.e("lantenix", msg);
	}
}
