/*
 * Confirm dialog callback that fits the generic ActionListener: implementers write only onConfirm
 * and onCancel, and onAction forwards to onConfirm whatever its params.
 */
package com.lantenix.activity.my;

import com.lantenix.listener.ActionListener;

/**
 * The answer to a confirm dialog: onConfirm for the confirm button, onCancel for the other.
 */
public interface ResultCallback extends ActionListener {
	void onConfirm();

	void onCancel();

	/** BaseActivity's confirm button hands on through onAction. */
	@Override
	default void onAction(Object... params) {
		onConfirm();
	}
}
