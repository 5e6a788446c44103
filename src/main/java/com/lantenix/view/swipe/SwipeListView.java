/*
 * Adds swipe-to-open to CCListView. onTouchEvent records where a touch went down and, on release,
 * treats a mostly horizontal leftward move longer than a quarter of the width as opening that row.
 * The row is stored in openedPosition for the adapter to read. Item clicks are turned into item
 * indexes that exclude header views before reaching the SwipeListViewListener.
 */
package com.lantenix.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.view.pullview.CCListView;

/**
 * A pull list whose rows open to the side: a swipe to the left over a row opens it (its adapter
 * shows the row's buttons), a tap on a row tells the listener which item was tapped.
 */
public class SwipeListView extends CCListView {

	public interface SwipeListViewListener {
		void onClickFrontView(int position);
	}

	SwipeListViewListener swipeListener;
	/**
	 * Item index counted without header views; -1 when no row is open.
	 */
	int openedPosition = -1;
	/**
	 * Down coordinates are kept until ACTION_UP, which measures the whole gesture from them.
	 */
	float downX;
	float downY;

	public SwipeListView(Context context) {
		super(context);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeListViewListener(SwipeListViewListener listener) {
		this.swipeListener = listener;
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only indexes past the headers and before the footers reach the listener.
				int item = position - getHeaderViewsCount();
				if (swipeListener != null && item >= 0 && item < getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
					swipeListener.onClickFrontView(item);
				}
			}
		});
	}

	/** The item whose buttons are shown, -1 for none. */
	public int getOpenedPosition() {
		return openedPosition;
	}

	/**
	 * invalidateViews redraws the visible rows so the adapter can show them closed.
	 */
	public void closeOpenedItems() {
		openedPosition = -1;
		invalidateViews();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			// The row is picked from where the finger went down, not where it was lifted.
			int item = pointToPosition((int) downX, (int) downY) - getHeaderViewsCount();
			// Example: a width of 800 needs dx below -200, and the vertical drift must be smaller
			// than the horizontal move.
			if (dx < -getWidth() / 4 && Math.abs(ev.getY() - downY) < Math.abs(dx) && item >= 0) {
				openedPosition = item;
				invalidateViews();
				// A cancel copy ends the list's own gesture handling, so the release is not also
				// taken as an item click.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}
}
