/*
 * Holds the activity that the game page's script object acts on; it declares no methods of its
 * own.
 */
package com.lantenix.activity.find;

import android.app.Activity;

/**
 * The game page's "wst" object before Android 4.2, where the page reaches every public method.
 */
class LegacyJsBridge {

	final Activity activity;

	LegacyJsBridge(Activity activity) {
		this.activity = activity;
	}
}
