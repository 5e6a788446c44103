/*
 * Hashes the UTF-8 bytes of a text with MD5 and writes the 16 bytes as 32 lowercase hex digits.
 */
package com.lantenix.util;

import java.security.MessageDigest;

/**
 * MD5 of a text as 32 lowercase hex digits (names of downloaded files).
 */
public class MD5Util {

	public static String Md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			// A null text also ends up here, because getBytes throws inside the try.
			throw new IllegalStateException(e);
		}
	}
}
