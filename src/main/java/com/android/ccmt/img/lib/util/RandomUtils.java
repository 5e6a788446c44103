package com.android.ccmt.img.lib.util;

import java.util.UUID;

public class RandomUtils {

	/** A new unique id, e.g. for naming one recording session's files. */
	public static String generateId() {
		// Removing the dashes from a random UUID leaves 32 hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
