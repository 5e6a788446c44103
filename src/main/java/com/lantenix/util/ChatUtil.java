/*
 * Builds an id from current millis plus a random 0–99, e.g. 1000 and 42 give "100042".
 */
package com.lantenix.util;

public class ChatUtil {
	public static String randomId(){
		int i = (int) (Math.random() * 100);
		return System.currentTimeMillis() + "" + i;
	}
}
