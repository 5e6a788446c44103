/*
 * ViewPager meant to sit inside scrolling parents. Callers register a parent ScrollView, ListView
 * or CCSlidingTabView, and setParentScrollAble turns interception on or off for each one
 * registered. Intercepting a touch also requires the gesture detector to agree.
 */
package com.lantenix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

import com.lantenix.view.sliding.CCSlidingTabView;

/**
 * 嵌套在可滚动父视图中的ViewPager
 * 
 */
public class CCInnerViewPager extends ViewPager {

	private GestureDetector gestureDetector;
	private ScrollView parentScrollView;
	private ListView parentListView;
	private CCSlidingTabView parentViewPager;

	public CCInnerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new GestureListener(this));
		setFadingEdgeLength(0);
	}

	public CCInnerViewPager(Context context) {
		super(context);
		gestureDetector = new GestureDetector(new GestureListener(this));
		setFadingEdgeLength(0);
	}

	/**
	 * Parents that were never registered (null) are skipped. false asks each registered parent not
	 * to intercept; true allows interception again.
	 */
	final void setParentScrollAble(boolean flag) {
		if (parentScrollView != null) {
			parentScrollView.requestDisallowInterceptTouchEvent(!flag);
		}
		if (parentListView != null) {
			parentListView.requestDisallowInterceptTouchEvent(!flag);
		}
		if (parentViewPager != null) {
			parentViewPager.requestDisallowInterceptTouchEvent(!flag);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepts only when both the ViewPager and the detector return true. Because of
		// short-circuit evaluation, the detector sees an event only when the ViewPager already
		// wants to intercept it.
		return super.onInterceptTouchEvent(ev)
				&& gestureDetector.onTouchEvent(ev);
	}

	public void setParentListView(ListView parentListView) {
		this.parentListView = parentListView;
	}

	public void setParentScrollView(ScrollView parentScrollView) {
		this.parentScrollView = parentScrollView;
	}

	public void setParentViewPager(CCSlidingTabView parentViewPager) {
		this.parentViewPager = parentViewPager;
	}
}
