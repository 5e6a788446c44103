/*
 * Derives file names from image urls and prepares the user id for web page addresses. It hands the
 * hashing to MD5Util and the encryption to Encryptor.
 */
package com.lantenix.util;

import com.lantenix.net.Encryptor;

/**
 * File names for downloaded images; the user's auth value of the web pages.
 */
public class AuthUtils {

	/**
	 * The last part of the url's path, e.g. "a/b/c.jpg?x=1" gives "c.jpg".
	 */
	public static String getFileName(String url) {
		String path = url;
		// The query is cut off before the last slash is found, so a slash inside the query does
		// not change the name. A url with no slash comes back whole, because -1 + 1 is 0.
		int q = path.indexOf('?');
		if (q >= 0)
			path = path.substring(0, q);
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * A file name for the url: the MD5 of the url.
	 */
	public static String encode(String url) {
		return MD5Util.Md5(url);
	}

	/**
	 * The user's id as the web pages take it (the auth value of their address): encrypted as the
	 * API's values are (net/Encryptor).
	 */
	public static String encodeAuth(String uid) {
		return Encryptor.encrypt(uid);
	}
}
