/*
 * Closes a stream or similar object in cleanup code, doing nothing for null and swallowing an
 * IOException from close.
 */
package com.lantenix.view.cropimage;

import java.io.Closeable;
import java.io.IOException;

/**
 * Helpers of the crop views.
 */
public class CropUtil {

	/** Closes c, if any, ignoring a failure to close. */
	public static void closeSilently(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}
