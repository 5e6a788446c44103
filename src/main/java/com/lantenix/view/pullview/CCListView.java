/*
 * Adds a header and a footer, both made in code, to a ListView. A downward drag at the top grows
 * the header; if it is let go at 60 dp or more, the header holds there and onRefresh is called,
 * and otherwise it closes. Reaching the end, or tapping the footer, calls onLoadMore. The owner
 * ends each with stopRefresh or stopLoadMore (or their aliases), and the page helpers hide the
 * footer once all rows are loaded.
 */
package com.lantenix.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull to refresh (drag the top down past the header's height and let go) and
 * load more (scroll to the last row, or tap the footer); both report to a PullListener and end
 * with stopRefresh / stopLoadMore.
 */
public class CCListView extends ListView implements AbsListView.OnScrollListener {

	private static final float DRAG_RATE = 0.5f;

	private PullListener mListener;
	private LinearLayout mHeaderView;
	private TextView mHeaderText;
	private LinearLayout mFooterView;
	private TextView mFooterText;
	private int mRefreshHeight;
	/**
	 * -1 means no drag is being tracked.
	 */
	private float mLastY = -1;
	private boolean mPullRefreshEnable = true;
	private boolean mPullLoadEnable = true;
	private boolean mRefreshing = false;
	private boolean mLoading = false;

	public CCListView(Context context) {
		this(context, null);
	}

	public CCListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public CCListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderView = new LinearLayout(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderText = new TextView(context);
		mHeaderView.addView(mHeaderText);
		// The header starts at height 0, so it stays hidden until pulled.
		mHeaderView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addHeaderView(mHeaderView, null, false);
		mFooterView = new LinearLayout(context);
		mFooterView.setGravity(Gravity.CENTER);
		mFooterView.setPadding(0, mRefreshHeight / 4, 0, mRefreshHeight / 4);
		mFooterText = new TextView(context);
		mFooterView.addView(mFooterText);
		mFooterView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooterView, null, false);
		setOnScrollListener(this);
		// The footer starts visible with its idle text, since loading starts enabled.
		updateFooterText();
	}

	/** The rows above the first item that a screen counts when it maps a clicked position. */
	public int headerCount;

	/** 拉动方式：0 下拉刷新和加载更多，1 只下拉刷新，2 只加载更多 */
	public int pullMode;

	private OnScrollListener scrollListener;

	/**
	 * 设置列表，滑动事件也交给 scrollListener(如滑动时暂停加载图片)
	 */
	public void setAdapter(ListAdapter adapter, OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
		setAdapter(adapter);
	}

	public void setAbOnListViewListener(PullListener listener) {
		mListener = listener;
	}

	public View getHeaderView() {
		return mHeaderView;
	}

	public View getFooterView() {
		return mFooterView;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefreshEnable = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoadEnable = enable;
		updateFooterText();
	}

	private void setHeaderHeight(int height) {
		mHeaderView.getLayoutParams().height = Math.max(height, 0);
		mHeaderView.requestLayout();
		// At or past the refresh height, the text asks the user to let go, or says that a refresh
		// is running; below that height, it asks the user to pull.
		mHeaderText.setText(height >= mRefreshHeight ? (mRefreshing ? "正在刷新…" : "松开刷新") : "下拉刷新");
	}

	private void updateFooterText() {
		mFooterView.setVisibility(mPullLoadEnable ? View.VISIBLE : View.GONE);
		mFooterText.setText(mLoading ? "正在加载…" : "查看更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A move may arrive without a down seen here; tracking then starts from this point.
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int height = mHeaderView.getLayoutParams().height;
			if (mPullRefreshEnable && pullMode != 2 && !mRefreshing && getFirstVisiblePosition() == 0 && (deltaY > 0 || height > 0)) {
				// Only half the finger movement goes to the header: a 100 px drag adds 50 px.
				// Drags back up shrink the header, since this branch stays open while the header
				// has height.
				setHeaderHeight(height + (int) (deltaY * DRAG_RATE));
				// Keeps the list pinned at its top while the header resizes, and returning true
				// keeps the list itself from scrolling.
				setSelection(0);
				return true;
			}
			break;
		default:
			// Every other action, including up and cancel, ends the drag and settles the header.
			mLastY = -1;
			if (mPullRefreshEnable && !mRefreshing && mHeaderView.getLayoutParams().height > 0) {
				// With a 60 dp refresh height at density 2 (120 px), a header of 130 px starts a
				// refresh and snaps to 120 px, while one of 100 px closes.
				if (mHeaderView.getLayoutParams().height >= mRefreshHeight) {
					mRefreshing = true;
					setHeaderHeight(mRefreshHeight);
					if (mListener != null) {
						mListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void startLoadMore() {
		// A load never starts during a refresh or during another load, so repeated scroll
		// callbacks at the end make only one request.
		if (!mPullLoadEnable || pullMode == 1 || mLoading || mRefreshing) {
			return;
		}
		mLoading = true;
		updateFooterText();
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// Loads only when at least one data row exists, the last visible row is the last row (the
		// footer) and the header row has scrolled off. A list that fits on one screen therefore
		// loads only when the footer is tapped.
		if (visibleItemCount > 0 && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
				&& firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > 0) {
			startLoadMore();
		}
	}

	/** Ends a refresh: the header closes. */
	public void stopRefresh() {
		mRefreshing = false;
		setHeaderHeight(0);
	}

	public void onRefreshComplete() {
		stopRefresh();
	}

	public void finishRefresh() {
		stopRefresh();
	}

	/** Ends a load-more: the footer offers more again. */
	public void stopLoadMore() {
		mLoading = false;
		updateFooterText();
	}

	public void onLoadComplete() {
		stopLoadMore();
	}

	public void completeLoad() {
		stopLoadMore();
	}

	public void stopLoading() {
		stopLoadMore();
	}

	public void finishLoadMore() {
		stopLoadMore();
	}

	/** Loads stay on while the pages up to page (the one just shown) hold fewer than total rows. */
	public void setPageInfo(int page, int total, int limit) {
		// For example, with limit 10 and total 25, page 2 covers 20 rows and keeps loading on,
		// while page 3 covers 30 rows and hides the footer.
		setPullLoadEnable(page * limit < total);
	}

	public void updateFooter(int page, int total, int limit) {
		setPageInfo(page, total, limit);
	}

	/** As setPageInfo, with nextPage the page that the next load asks for. */
	public void updateLoadState(int nextPage, int total, int limit) {
		// A nextPage of 3 means page 2 was just shown.
		setPageInfo(nextPage - 1, total, limit);
	}

	public void onLoadComplete(int nextPage, int total, int limit) {
		stopLoadMore();
		updateLoadState(nextPage, total, limit);
	}
}
