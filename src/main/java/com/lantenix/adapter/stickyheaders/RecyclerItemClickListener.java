/*
 * Turns single taps on RecyclerView children into item-click callbacks that receive the tapped
 * child view and its adapter position. It watches touches in onInterceptTouchEvent, where the
 * gesture detector reports true only on a single tap-up. It never intercepts, so children and
 * scrolling still receive every event.
 */
package com.lantenix.adapter.stickyheaders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 使用示例
 *
 * // copy this code on your activity
 *
 * mRecyclerView
 *     .addOnItemTouchListener(new RecyclerItemClickListener(activity,
 *         new RecyclerItemClickListener.OnItemClickListener() {
 *           &#064;Override
 *           public void onItemClick(View view, int position) {
 *             // do whatever
 *           }
 *         })
 * );
 *
 */

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    GestureDetector mGestureDetector;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Returning true makes the detector's onTouchEvent report the up event of
                        // a single tap.
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Finds the child under the touch point; over empty space this is null, and no callback
        // fires.
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // changing, and the listener receives that value unchanged.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Returning false leaves the gesture with the children, so onTouchEvent below is never
        // reached.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent (boolean disallowIntercept){ }
}
