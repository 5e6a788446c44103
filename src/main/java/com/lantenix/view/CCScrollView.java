/*
 * A ScrollView that reports its scroll offset to a ScrollListener on each touch event, and queues
 * a message to a ScrollHandler bound to this view when a finger lifts.
 */
package com.lantenix.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CCScrollView extends ScrollView {
	ScrollListener listener;
	int scrollY;

	public CCScrollView(Context context) {
		this(context, null);
	}

	public CCScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CCScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	Handler handler = new ScrollHandler(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listener != null) {
			// The offset is read before super handles the event, so it is the position from before
			// this event.
			scrollY = this.getScrollY();
			listener.onScrollChanged(scrollY);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// The empty message is sent before super.onTouchEvent runs but is delivered 5 ms
			// later.
			handler.sendMessageDelayed(handler.obtainMessage(), 5);
			break;
		}
		return super.onTouchEvent(event);
	}

	public void setOnScrollListener(ScrollListener listener) {
		this.listener = listener;
	}
}
