/*
 * Wraps one GridView that fills this layout, and moves it with translationY instead of adding
 * header or footer views. onInterceptTouchEvent uses a drag's direction and the grid's position to
 * decide whether a pull starts. onTouchEvent then moves the grid, and on release it either holds
 * the grid one span open and calls the listener or snaps it back.
 */
package com.lantenix.view.pullview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * A GridView (made from this view's attributes) that refreshes when pulled down at its top or up
 * at its end: let go past the span, it stays pulled (header or footer shown) and calls its
 * OnRefreshListener until onRefreshComplete.
 */
public class PullToRefreshGridView extends LinearLayout {

	private static final int NONE = 0, HEADER = 1, FOOTER = 2;

	private final GridView gridView;
	/**
	 * span is 60 dp in pixels: both the distance the grid must move and the offset it holds while
	 * refreshing.
	 */
	private final int touchSlop, span;
	private OnRefreshListener listener;
	private float downY;
	private int pulling = NONE, shown = NONE;

	public PullToRefreshGridView(Context context) {
		this(context, null);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		gridView = attrs == null ? new GridView(context) : new GridView(context, attrs);
		// The grid is built from this view's attributes, id included, so its id is cleared to keep
		// the two views from sharing one.
		gridView.setId(View.NO_ID);
		if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "numColumns") == null) {
			gridView.setNumColumns(2);
		}
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		span = (int) (60 * context.getResources().getDisplayMetrics().density);
	}

	public GridView getRefreshableView() {
		return gridView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public boolean isHeaderShown() {
		return shown == HEADER;
	}

	public boolean isFooterShown() {
		return shown == FOOTER;
	}

	public void onRefreshComplete() {
		shown = NONE;
		gridView.setTranslationY(0);
	}

	private boolean atTop() {
		// An empty grid counts as being at the top but never as being at the end, so it can only
		// be pulled down.
		return gridView.getChildCount() == 0 || gridView.getFirstVisiblePosition() == 0 && gridView.getChildAt(0).getTop() >= gridView.getPaddingTop();
	}

	private boolean atEnd() {
		int count = gridView.getChildCount();
		return count > 0 && gridView.getLastVisiblePosition() == gridView.getCount() - 1
				&& gridView.getChildAt(count - 1).getBottom() <= gridView.getHeight() - gridView.getPaddingBottom();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulling = NONE;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && shown == NONE) {
			float dy = ev.getY() - downY;
			pulling = dy > touchSlop && atTop() ? HEADER : dy < -touchSlop && atEnd() ? FOOTER : NONE;
		}
		// Returning true takes the rest of the gesture away from the grid and into onTouchEvent.
		return pulling != NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pulling == NONE) {
			return super.onTouchEvent(ev);
		}
		// The grid moves half the finger distance, so with a span of 120 px (density 2) the finger
		// must travel 240 px before a release refreshes.
		float dy = (ev.getY() - downY) / 2;
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			gridView.setTranslationY(pulling == HEADER ? Math.max(dy, 0) : Math.min(dy, 0));
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// A cancel never refreshes, even past the span.
			if (Math.abs(dy) >= span && ev.getAction() == MotionEvent.ACTION_UP) {
				shown = pulling;
				gridView.setTranslationY(pulling == HEADER ? span : -span);
				if (listener != null) {
					listener.onRefresh();
				}
			} else {
				gridView.setTranslationY(0);
			}
			pulling = NONE;
		}
		return true;
	}
}
