/*
 * Renders every adapter item into one vertical LinearLayout and turns the wheel by translating
 * that layout instead of scrolling it. Measurement takes the first item's height as the row height
 * and sizes the view to mVisibleItems rows. updateOffset then shifts the column so that
 * mCurrentItem sits in the middle, moved by the drag distance while a finger is down. On release
 * the drag is rounded to whole rows and setCurrentItem clamps the result, while registered
 * OnWheelScrollListeners hear the start and end of each drag.
 */
package com.lantenix.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lantenix.adapter.wheelview.WheelViewAdapter;

import java.util.ArrayList;

/**
 * Vertical picker wheel: shows visibleItems rows of the adapter's items with the current item in
 * the middle; dragging turns the wheel and letting go settles it on the nearest item.
 */
public class WheelView extends FrameLayout {

	private final LinearLayout mItemsLayout;
	private final ArrayList<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
	private WheelViewAdapter mViewAdapter;
	/**
	 * Number of rows the wheel's height is sized for; it does not limit how many items are built.
	 */
	private int mVisibleItems = 5;
	private int mCurrentItem = 0;
	/**
	 * First item's measured height, taken as every row's height; it is 0 before measuring or with
	 * no items, and while it is 0 touches are swallowed without moving.
	 */
	private int mItemHeight = 0;
	/**
	 * Finger Y at ACTION_DOWN; drags are measured from here, not from the previous move.
	 */
	private float mLastY;
	/**
	 * True from the first move of a drag until the release, so each drag reports start and finish
	 * once.
	 */
	private boolean mScrolling = false;

	/**
	 * Rebuilds the rows whenever the adapter reports a change.
	 */
	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildItems();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mItemsLayout = new LinearLayout(context);
		mItemsLayout.setOrientation(LinearLayout.VERTICAL);
		addView(mItemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (mViewAdapter != null) {
			mViewAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mViewAdapter = viewAdapter;
		if (mViewAdapter != null) {
			mViewAdapter.registerDataSetObserver(mDataObserver);
		}
		// Runs even for a null adapter, which empties the wheel.
		rebuildItems();
	}

	public WheelViewAdapter getViewAdapter() {
		return mViewAdapter;
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
			return;
		}
		// Clamped to the item range: with 10 items, index 12 becomes 9 and -3 becomes 0.
		mCurrentItem = Math.max(0, Math.min(index, mViewAdapter.getItemsCount() - 1));
		updateOffset(0);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	private void rebuildItems() {
		mItemsLayout.removeAllViews();
		if (mViewAdapter == null) {
			return;
		}
		for (int i = 0; i < mViewAdapter.getItemsCount(); i++) {
			// No view is reused; every rebuild asks the adapter for fresh views.
			View item = mViewAdapter.getItem(i, null, mItemsLayout);
			mItemsLayout.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// Keeps the current item in range after the list has shrunk.
		if (mCurrentItem >= mViewAdapter.getItemsCount()) {
			mCurrentItem = Math.max(0, mViewAdapter.getItemsCount() - 1);
		}
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Unbounded height, so the column measures to the full height of all its items.
		mItemsLayout.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mItemHeight = mItemsLayout.getChildCount() == 0 ? 0 : mItemsLayout.getChildAt(0).getMeasuredHeight();
		// For example, 48px rows with 5 visible items ask for 240px.
		int height = Math.max(mItemHeight * mVisibleItems, getSuggestedMinimumHeight());
		setMeasuredDimension(resolveSize(mItemsLayout.getMeasuredWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
		int width = getMeasuredWidth();
		// Remeasured at the wheel's final width so that the items fill it.
		mItemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The column keeps its full height, taller than the wheel; the offset is reapplied after
		// each layout so that the current item stays centred.
		mItemsLayout.layout(0, 0, right - left, mItemsLayout.getMeasuredHeight());
		updateOffset(0);
	}

	/** Puts the current item, moved by delta pixels, in the middle row. */
	private void updateOffset(float delta) {
		// Example: height 240 and row 48 give middle 96; current item 3 gives 96 - 144 = -48, plus
		// the drag.
		float middle = (getHeight() - mItemHeight) / 2f;
		mItemsLayout.setTranslationY(middle - mCurrentItem * mItemHeight + delta);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every touch goes to the wheel, never to the item views.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mViewAdapter == null || mItemHeight == 0) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			// Stops a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mScrolling) {
				mScrolling = true;
				for (OnWheelScrollListener listener : mScrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			// The column follows the finger by the whole distance from the down point.
			updateOffset(event.getY() - mLastY);
			break;
		default:
			// An upward drag moves to later items: dragging up 100px with 48px rows rounds 2.08 to
			// 2 items forward. This branch also handles ACTION_CANCEL and any other action as a
			// release.
			int moved = Math.round((mLastY - event.getY()) / mItemHeight);
			setCurrentItem(mCurrentItem + moved);
			if (mScrolling) {
				mScrolling = false;
				for (OnWheelScrollListener listener : mScrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			break;
		}
		return true;
	}
}
