package com.lantenix.activity.my;

/**
 * The answer to a confirm dialog: onConfirm for the confirm button, onCancel for the other.
 */
public interface ResultCallback {
	void onConfirm();

	void onCancel();
}
