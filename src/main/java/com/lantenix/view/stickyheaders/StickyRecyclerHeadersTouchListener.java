/*
 * Turns taps on painted headers into OnHeaderClickListener calls. The decoration paints headers
 * instead of adding them as views, so a GestureDetector fed from onInterceptTouchEvent maps each
 * tap's coordinates through the decoration's recorded header rects to an adapter position. Nothing
 * is intercepted until a listener is set.
 */
package com.lantenix.view.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells an OnHeaderClickListener when a header that the decoration drew is tapped.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

	private final GestureDetector mTapDetector;
	private final RecyclerView mRecyclerView;
	private final StickyRecyclerHeadersDecoration mDecor;
	private OnHeaderClickListener mOnHeaderClickListener;

	public interface OnHeaderClickListener {
		void onHeaderClick(View header, int position, long headerId);
	}

	public StickyRecyclerHeadersTouchListener(final RecyclerView recyclerView,
			final StickyRecyclerHeadersDecoration decor) {
		mRecyclerView = recyclerView;
		mDecor = decor;
		// The detector is built from the list's context and shares the decoration's state through
		// findHeaderPositionUnder and getHeaderView.
		mTapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				int position = mDecor.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
				// A tap outside every drawn header is left for the rows beneath.
				if (position == -1) {
					return false;
				}
				// The list's adapter must be a StickyRecyclerHeadersAdapter; the view passed on is
				// the cached header for this position's id.
				StickyRecyclerHeadersAdapter adapter = (StickyRecyclerHeadersAdapter) mRecyclerView.getAdapter();
				mOnHeaderClickListener.onHeaderClick(mDecor.getHeaderView(mRecyclerView, position), position,
						adapter.getHeaderId(position));
				mRecyclerView.playSoundEffect(android.view.SoundEffectConstants.CLICK);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Double taps on a header are reported as handled so that they are not treated as
				// row touches.
				return mDecor.findHeaderPositionUnder((int) e.getX(), (int) e.getY()) != -1;
			}
		});
	}

	public void setOnHeaderClickListener(OnHeaderClickListener listener) {
		mOnHeaderClickListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
		// When the detector reports a handled event, such as a tap on a header, the event is taken
		// from the list's children.
		return mOnHeaderClickListener != null && mTapDetector.onTouchEvent(e);
	}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent e) {
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
