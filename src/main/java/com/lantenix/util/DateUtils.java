/*
 * Formats the current moment with the caller's SimpleDateFormat pattern in Locale.US.
 */
package com.lantenix.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String getCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}
}
