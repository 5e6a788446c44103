/*
 * Single-method callback with no arguments; the implementer opens its own image picker.
 */
package com.lantenix.interfase;

/**
 * Asked to let the user pick a new background image.
 */
public interface SelectUserBackGroupImageCallBack {

	void selectImage();
}
