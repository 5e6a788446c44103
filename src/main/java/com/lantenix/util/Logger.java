/*
 * Writes to the Android log under one tag. log and debug treat the message as a String.format
 * pattern when arguments are given, while info and error write it as it is.
 */
package com.lantenix.util;

import android.util.Log;

/**
 * Log lines under one tag; a message with arguments is a String.format pattern.
 */
public class Logger {

	private static final String TAG = "lantenix";

	private static String format(String msg, Object... args) {
		if (args == null || args.length == 0)
			return msg;
		try {
			// A pattern that does not match its arguments falls back to the raw message instead of
			// throwing. For example, "%d" with "a" logs "%d".
			return String.format(msg, args);
		} catch (Exception e) {
			return msg;
		}
	}

	public static void log(String msg, Object... args) {
		Log.i(TAG, format(msg, args));
	}

	public static void debug(String msg, Object... args) {
		Log.d(TAG, format(msg, args));
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}
}
