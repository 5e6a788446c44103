/*
 * Static aliases; both forward the message to ToastUtil.show.
 */
package com.lantenix.util;

/**
 * Toasts without a context at hand (the application's context is used).
 */
public class ToastUtils {

	public static void show(String msg) {
		ToastUtil.show(msg);
	}

	public static void showToast(String msg) {
		ToastUtil.show(msg);
	}
}
