package com.lantenix.view.lantenix;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点击左右预览的页面时切换到该页
 */
public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClipViewPager(Context context) {
        super(context);
    }

    /**
     * Returns the page under the tap, or null. x is compared with the child's screen-space left
     * edge made relative to this view, matching ev.getX().
     */
    private View viewOfClickOnScreen(MotionEvent ev) {
        int childCount = this.getChildCount();
        int[] leftTop = {0, 0};
        int[] pagerLeftTop = {0, 0};
        this.getLocationOnScreen(pagerLeftTop);
        //根据坐标点选择view
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            child.getLocationOnScreen(leftTop);
            int left = leftTop[0] - pagerLeftTop[0];
            // The vertical bounds come from the pager itself, so any y between its top and bottom
            // counts for every child.
            int top = 0;//y

            int right = left + child.getWidth();
            int bottom = this.getHeight();
            //点击坐标是否在child区域之内
            float x = ev.getX();
            float y = ev.getY();
            // The comparisons are strict, so a tap exactly on an edge matches no child.
            if (x > left && x < right && y > top && y < bottom) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View child = viewOfClickOnScreen(ev);
            if (child != null) {
                // Child order is not adapter order once pages are recycled or laid around a
                // restored page, so the page is counted from the current one: pages stand a page
                // width plus the margin apart, and the current one starts at the scroll position.
                int index = this.getCurrentItem() + Math.round((float) (child.getLeft()
                        - getPaddingLeft() - getScrollX()) / (child.getWidth() + getPageMargin()));
                this.setCurrentItem(index);
                // Action was on a child
                return super.dispatchTouchEvent(ev);
            }
        }

        // The event is always passed on, so normal swiping still works whether or not a page was
        // selected.
        return super.dispatchTouchEvent(ev);
    }

}
