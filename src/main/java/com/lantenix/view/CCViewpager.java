/*
 * A ViewPager whose swipe paging can be switched off with setScanScroll. While it is off, the
 * pager neither intercepts nor consumes touches, so events reach its children and pages change
 * only from code.
 */
package com.lantenix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CCViewpager extends ViewPager {
	private boolean scanScroll = true;

	public CCViewpager(Context context) {
		super(context);
	}

	public CCViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// When paging is off, not intercepting leaves child views to handle every touch.
		if (scanScroll) {
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (scanScroll) {
			return super.onTouchEvent(ev);
		}
		return false;
	}

	/**
	 * Defaults to true; a change applies from the next touch event.
	 */
	public void setScanScroll(boolean enable) {
		this.scanScroll = enable;
	}
}
