/*
 * Single-method callback implemented by the screen that opens the intent dialog.
 */
package com.lantenix.interfase;

/**
 * Told which message type the intent dialog's button was for.
 */
public interface DialogManagerListener {

	void onClick(String msgType);
}
