/*
 * Shows a modal AlertDialog rather than a Toast; its one 确定 button only closes it, with no
 * callback.
 */
package com.android.ccmt.img.lib.views.ccaudio;

import android.app.AlertDialog;
import android.content.Context;

/** A titled notice the user closes. */
public class CCAudioToast {

	public static void show(String message, Context context, String title) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
	}
}
