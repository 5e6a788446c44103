/*
 * Holds the activity that the game page's script object acts on; it declares no annotated methods
 * of its own.
 */
package com.lantenix.activity.find;

import android.app.Activity;

/**
 * The game page's "wst" object from Android 4.2 on, where the page reaches only methods marked @JavascriptInterface.
 */
class ModernJsBridge {

	final Activity activity;

	ModernJsBridge(Activity activity) {
		this.activity = activity;
	}
}
