/*
 * Receives one call per tap, with no position or event attached.
 */
package com.lantenix.view;

/**
 * Told when a CCChildViewPager is tapped (touched and let go without moving).
 */
public interface SingleTouchListener {

	void onSingleTouch();
}
