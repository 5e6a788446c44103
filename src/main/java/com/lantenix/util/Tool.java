/*
 * Static text helpers for the forms.
 */
package com.lantenix.util;

/**
 * Text helpers of the forms.
 */
public class Tool {

	/**
	 * The text as HTML in the app's highlight colour.
	 */
	public static String format(String text) {
		return XFontHtmlUtil.fontColor(text, "#6aadf9");
	}

	/**
	 * A mainland mobile number: 11 digits starting 13-19.
	 */
	public static boolean checkPhoneNumber(String phone) {
		// The second digit must be 3-9, so "12345678901" fails here although
		// PhoneUtils.isMobileNumber accepts it.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}
}
