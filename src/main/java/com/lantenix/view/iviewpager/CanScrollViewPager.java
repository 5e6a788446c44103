/*
 * ViewPager whose swipe paging can be switched off at run time. While disabled, it neither
 * intercepts nor consumes touches, so gestures reach its child views instead.
 */
package com.lantenix.view.iviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanScrollViewPager extends ViewPager {

	/**
	 * Starts true, so the pager swipes normally until setScanScroll(false) is called.
	 */
	private boolean isCanScroll = true;

	public CanScrollViewPager(Context context) {
		super(context);
	}

	public CanScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isCanScroll) {
			return super.onInterceptTouchEvent(ev);
		} else {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isCanScroll) {
			return super.onTouchEvent(ev);
		} else {
			return false;
		}
	}

	public void setScanScroll(boolean isCanScroll) {
		this.isCanScroll = isCanScroll;
	}

}
