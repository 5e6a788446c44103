/*
 * Polls the view's scroll position. Each message compares it with the last position seen; while it
 * changes, the handler stores it and posts another look 5 ms later. The listener hears every
 * reading, the final settled one included.
 */
package com.lantenix.view;

import android.os.Handler;
import android.os.Message;

/**
 * Follows a CCScrollView after the finger lifts: while the position still changes (a fling) it
 * reports it and looks again 5 ms later.
 */
class ScrollHandler extends Handler {

	final CCScrollView view;

	ScrollHandler(CCScrollView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		int scrollY = view.getScrollY();
		if (view.scrollY != scrollY) {
			view.scrollY = scrollY;
			sendMessageDelayed(obtainMessage(), 5);
		}
		if (view.listener != null) {
			view.listener.onScrollChanged(scrollY);
		}
	}
}
