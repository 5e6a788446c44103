/*
 * Tests and normalises phone number strings with regular expressions; the two methods work
 * independently.
 */
package com.lantenix.util;

/**
 * Checks and cleans phone numbers (mainland mobile numbers: eleven digits starting with 1).
 */
public class PhoneUtils {

	public static boolean isMobileNumber(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	/** The number without spaces, dashes and the +86 / 0086 country prefix. */
	public static String normalizePhone(String phone) {
		// The phone must not be null; spaces and dashes go first, so "+86 131-2345-6789" becomes
		// "13123456789".
		return phone.replaceAll("[\\s-]", "").replaceAll("^(\\+86|0086)", "");
	}
}
