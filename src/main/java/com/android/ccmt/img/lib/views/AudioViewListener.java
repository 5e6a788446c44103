/*
 * Callback interface called from the guide clicks in AudioViewFactory.
 */
package com.android.ccmt.img.lib.views;

/** Told when the user taps a first-use guide away. */
public interface AudioViewListener {
	void onMaskDismissed();
}
