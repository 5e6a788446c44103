/*
 * Passes LinearLayoutManager's vertical scrolling through unchanged and reports any distance the
 * list could not scroll to an OverScrollListener. This happens only when a listener is set and the
 * scrolled amount falls short of the request.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Linear layout manager that reports the part of a scroll the list could not take (a pull past
 * its top or end) to an OverScrollListener.
 */
public class AnimRFLinearLayoutManager extends LinearLayoutManager {

	private OverScrollListener mOverScrollListener;

	public AnimRFLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	public void setOverScrollListener(OverScrollListener overScrollListener) {
		mOverScrollListener = overScrollListener;
	}

	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
		// super returns how far the content actually moved, which is less than dy at either end of
		// the list.
		int scrolled = super.scrollVerticallyBy(dy, recycler, state);
		// The remainder keeps the sign of dy: a 30px pull upward at the top, with nothing
		// scrolled, reports -30.
		if (mOverScrollListener != null && scrolled != dy) {
			mOverScrollListener.overScrollBy(dy - scrolled);
		}
		return scrolled;
	}
}
