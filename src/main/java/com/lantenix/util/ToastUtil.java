/*
 * Holds one lazily created Toast behind a synchronized singleton; show() reaches it without the
 * caller's context.
 */
package com.lantenix.util;

import android.content.Context;
import android.widget.Toast;

import com.lantenix.ioc.IocContainer;

/**
 * Shows short toasts; one Toast is reused so a new message replaces the shown one.
 */
public class ToastUtil {

	private static ToastUtil instance;
	private Toast toast;

	public static synchronized ToastUtil getInstance() {
		if (instance == null)
			instance = new ToastUtil();
		return instance;
	}

	public void showToast(Context context, String msg) {
		if (toast == null) {
			// Built from the application context so the cached Toast holds no activity; the
			// context passed to later calls is not used.
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

	public static void show(String msg) {
		getInstance().showToast(IocContainer.getShare().getApplicationContext(), msg);
	}
}
