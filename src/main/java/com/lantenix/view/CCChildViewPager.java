/*
 * ViewPager that takes every touch for itself and separates a tap from a swipe.
 * onInterceptTouchEvent always returns true, so child pages never receive touches. onTouchEvent
 * reports a tap to the SingleTouchListener when the finger lifts exactly where it went down, and
 * passes every other event to ViewPager's own paging.
 */
package com.lantenix.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CCChildViewPager extends ViewPager {

    /**
     * Null until setOnSingleTouchListener is called; notifyTap skips the call while it is null.
     */
    SingleTouchListener touchListener;

    /**
     * Position of the last ACTION_DOWN, which ACTION_UP compares with currentPoint.
     */
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();

    public CCChildViewPager(Context context) {
        super(context);
    }

    public CCChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 执行点击监听事件
     */
    public void notifyTap() {
        if (touchListener != null)
            touchListener.onSingleTouch();
    }

    /**
     * 重写onInterceptTouchEvent，使当前view拦截事件(表示当前view截获点击事件，不传递给它的子viiew)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * 点击监听事件
     * 抬起位置与按下位置相同时视为点击并通知监听，否则交给ViewPager处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = true;
        currentPoint.x = event.getX();
        currentPoint.y = event.getY();

        // getAction() is compared without masking, so pointer events from a second finger never
        // match these checks and go to ViewPager.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            downPoint.x = event.getX();
            downPoint.y = event.getY();
            // Asking the parent not to intercept, on down and on each move, keeps an enclosing
            // scrolling container from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE ) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Coordinates are compared exactly. A down at (10, 20) and an up at (10, 20) count as a
        // tap, while an up at (10, 21) goes to ViewPager. On a tap, the up event is not passed to
        // super.
        if (event.getAction() == MotionEvent.ACTION_UP
                && downPoint.x == currentPoint.x
                && downPoint.y == currentPoint.y) {

            notifyTap();

        } else {
            ret = super.onTouchEvent(event);
        }

        return ret;

    }

    /**
     * 设置onSingletouch监听
     *
     * @param listener 点击监听事件
     */
    public void setOnSingleTouchListener(SingleTouchListener listener) {
        touchListener = listener;
    }
}
