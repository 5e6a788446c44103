/*
 * Receives getScrollY values, including the last one once the scroll has settled.
 */
package com.lantenix.view;

/**
 * Told the scroll position of a CCScrollView as it moves.
 */
public interface ScrollListener {

	void onScrollChanged(int scrollY);
}
