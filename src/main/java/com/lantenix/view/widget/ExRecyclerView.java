/*
 * Keeps header and footer view lists and load-more state for a RecyclerView whose adapter is a
 * CommonRcvAdapter. setAdapter hands the lists and any item click listener to that adapter, and
 * later additions call notifyDataSetChanged. A scroll listener checks on each downward scroll
 * whether the last row is on screen. If it is, a load is marked as running, the first footer
 * switches to its loading state and loadMore is called, with no further call until complate clears
 * the running flag.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.lantenix.adapter.view.recyclerview.CommonRcvAdapter;
import com.lantenix.view.loadmore.LoadMoreRecylerFooterView;

import java.util.ArrayList;

/**
 * RecyclerView with header and footer views and load-more: scrolling up to the last row calls
 * the RecylerLoadMoreListener once, until complate tells whether more pages remain.
 */
public class ExRecyclerView extends RecyclerView {

	private ArrayList<View> mHeaderViews = new ArrayList<View>();
	private ArrayList<View> mFooterViews = new ArrayList<View>();
	private RecylerLoadMoreListener mLoadMoreListener;
	/**
	 * Set to false by complate(false); while false, scrolling never calls loadMore.
	 */
	private boolean mHasMore = true;
	/**
	 * Set when loadMore is called and cleared only by complate, so only one load runs at a time.
	 */
	private boolean mLoading = false;
	/**
	 * Kept so that an adapter set later still receives it.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener;

	public ExRecyclerView(Context context) {
		this(context, null);
	}

	public ExRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Only scrolls towards the end, with positive dy, check for load-more.
				if (dy > 0) {
					checkLoadMore();
				}
			}
		});
	}

	private void checkLoadMore() {
		Adapter adapter = getAdapter();
		if (mLoadMoreListener == null || !mHasMore || mLoading || adapter == null || getChildCount() == 0) {
			return;
		}
		// The last attached child stands for the last visible row; load-more starts only when it
		// is the adapter's final position, for example 19 of 20 items.
		int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
		if (last < adapter.getItemCount() - 1) {
			return;
		}
		mLoading = true;
		// Only the first footer is told about loading, and only when it is a
		// LoadMoreRecylerFooterView.
		View footer = getFooterView();
		if (footer instanceof LoadMoreRecylerFooterView) {
			((LoadMoreRecylerFooterView) footer).onLoading();
		}
		mLoadMoreListener.loadMore();
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The lists and the click listener reach only CommonRcvAdapter instances; other adapters
		// are set unchanged.
		if (adapter instanceof CommonRcvAdapter) {
			((CommonRcvAdapter) adapter).setHeaderAndFooterViews(mHeaderViews, mFooterViews);
			if (mOnItemClickListener != null) {
				((CommonRcvAdapter) adapter).setOnItemClickListener(mOnItemClickListener);
			}
		}
		super.setAdapter(adapter);
	}

	/** Row clicks, handed on to the adapter (set before or after it). */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
		if (getAdapter() instanceof CommonRcvAdapter) {
			((CommonRcvAdapter) getAdapter()).setOnItemClickListener(listener);
		}
	}

	/** Adds a header; a view that it holds already stays held once. */
	public void addHeaderView(View view) {
		if (!mHeaderViews.contains(view)) {
			mHeaderViews.add(view);
		}
		if (getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
		}
	}

	public void addFooterView(View view) {
		// Unlike headers, footers are not checked for duplicates, and only the first footer
		// receives load-more states.
		mFooterViews.add(view);
		if (getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
		}
	}

	public View getFooterView() {
		return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
	}

	public void setRecylerLoadMoreListener(RecylerLoadMoreListener listener) {
		mLoadMoreListener = listener;
	}

	/**
	 * Ends a load: hasMore true lets the next scroll to the end load again, false stops
	 * load-more and the footer tells there is no more.
	 */
	public void complate(boolean hasMore) {
		// Must be called after each loadMore, even when loading fails, or the running flag stays
		// set and no later load starts.
		mHasMore = hasMore;
		mLoading = false;
		View footer = getFooterView();
		if (footer instanceof LoadMoreRecylerFooterView) {
			((LoadMoreRecylerFooterView) footer).onLoadFinish(hasMore);
		}
	}

	/**
	 * Returns the footer to its normal state without changing the load-more flags.
	 */
	public void normall() {
		View footer = getFooterView();
		if (footer instanceof LoadMoreRecylerFooterView) {
			((LoadMoreRecylerFooterView) footer).normall();
		}
	}

	/** Scrolls to the row, smoothly or at once. */
	public void smoothScrollToPosition(int position, boolean smooth) {
		if (smooth) {
			// The smooth path uses the layout manager's smooth scroller; the other jumps straight
			// to the position.
			smoothScrollToPosition(position);
		} else {
			scrollToPosition(position);
		}
	}

	public interface RecylerLoadMoreListener {
		void loadMore();
	}
}
