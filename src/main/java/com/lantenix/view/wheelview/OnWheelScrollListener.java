/*
 * Callbacks that WheelView fires from touch handling: once when a drag begins and once when the
 * release settles.
 */
package com.lantenix.view.wheelview;

/**
 * Told when a wheel starts moving under the finger and when it has settled on an item.
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
