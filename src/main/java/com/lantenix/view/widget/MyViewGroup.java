/*
 * Slides this layout's content vertically between scroll offsets 0 and 150 px, using a Scroller
 * that runs for 1000 ms. beginScroll reverses direction on each call. beginScrollUp and
 * beginScrollBottom start only when no animation is running and atStart shows the matching end.
 * Each start invalidates the view, so computeScroll runs every frame, applies getCurrY through
 * scrollTo and re-posts invalidation until the Scroller finishes.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class MyViewGroup extends LinearLayout {

    /**
     * True while the content rests at offset 0; it flips as soon as an animation starts, not when
     * the animation ends.
     */
    private boolean atStart = true;

    Scroller mScroller = null;

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public void beginScroll(){
        if (atStart) {
            mScroller.startScroll(0, 0, 0, 150, 1000);
            atStart = false;

        }else {
            mScroller.startScroll(0, 150, 0, -150, 1000);
            atStart = true;
        }
        invalidate();
    }

    public void beginScrollBottom(){
        if (!mScroller.computeScrollOffset() && !atStart) {
            atStart = true;
            mScroller.startScroll(0, 150, 0, -150, 1000);
            invalidate();
        }
    }

    public void beginScrollUp(){
        if (!mScroller.computeScrollOffset() && atStart) {
            atStart = false;
            mScroller.startScroll(0, 0, 0, 150, 1000);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            System.out.println("------a " + mScroller.getCurrY());
            postInvalidate();
        }
    }
}
