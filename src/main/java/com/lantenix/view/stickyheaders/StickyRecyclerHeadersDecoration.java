/*
 * Lays out and paints group headers for a RecyclerView from a StickyRecyclerHeadersAdapter.
 * getItemOffsets leaves a header-tall gap above each group's first row. onDrawOver then paints
 * each header into that gap, keeps the top child's header pinned, and records where each header
 * was drawn so that findHeaderPositionUnder can map touches back to positions. Header views are
 * built once per header id and cached until invalidateHeaders clears them, so changes to header
 * content show only after that call.
 */
package com.lantenix.view.stickyheaders;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the headers of a vertical list: each group's header sits above its first row, and the
 * header of the group at the top stays pinned there until the next group's header pushes it up.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

	private final StickyRecyclerHeadersAdapter mAdapter;
	/**
	 * Drawn header bounds keyed by the adapter position whose header was drawn; refilled on every
	 * onDrawOver pass and read by findHeaderPositionUnder.
	 */
	private final SparseArray<Rect> mHeaderRects = new SparseArray<Rect>();
	/**
	 * Header views keyed by header id; the first position asked for with a given id decides how
	 * that header is bound.
	 */
	private final java.util.HashMap<Long, View> mHeaderViews = new java.util.HashMap<Long, View>();

	public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
		mAdapter = adapter;
	}

	/**
	 * True when position starts a group that has a header: it is in range, its id is not negative,
	 * and it is either row 0 or differs from the row before. For example, ids 3,3,5 give true,
	 * false, true.
	 */
	private boolean hasNewHeader(int position) {
		if (position < 0 || position >= mAdapter.getItemCount()) {
			return false;
		}
		long id = mAdapter.getHeaderId(position);
		return id >= 0 && (position == 0 || mAdapter.getHeaderId(position - 1) != id);
	}

	/** The header view for the group of the row at position, bound and measured to the list's width. */
	public View getHeaderView(RecyclerView parent, int position) {
		long id = mAdapter.getHeaderId(position);
		// A header is built only on the first miss for its id; later calls for any row of the
		// group return the same view.
		View header = mHeaderViews.get(id);
		if (header == null) {
			RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
			mAdapter.onBindHeaderViewHolder(holder, position);
			header = holder.itemView;
			if (header.getLayoutParams() == null) {
				header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// The header gets the list's width exactly, less horizontal padding, and an unbounded
			// height, so a MATCH_PARENT by WRAP_CONTENT header is as wide as the list content and
			// as tall as it needs to be.
			int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
			int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
			header.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
					header.getLayoutParams().width), ViewGroup.getChildMeasureSpec(heightSpec,
					parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
			// Laid out at the origin because the view is never attached to the list; onDrawOver
			// places it by translating the canvas.
			header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
			mHeaderViews.put(id, header);
		}
		return header;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// Space is reserved only above a group's first row, so the header gap appears once per
		// group and the other rows get a zero offset.
		outRect.set(0, hasNewHeader(position) ? getHeaderView(parent, position).getHeight() : 0, 0, 0);
	}

	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		// Cleared first so that rects from rows that have scrolled away no longer answer taps.
		mHeaderRects.clear();
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			// A header is drawn for a child that has a header id and is either the top child,
			// whose group header pins, or the first row of a new group.
			if (position < 0 || position >= mAdapter.getItemCount() || mAdapter.getHeaderId(position) < 0
					|| !(i == 0 || hasNewHeader(position))) {
				continue;
			}
			View header = getHeaderView(parent, position);
			// By default the header sits in the gap that getItemOffsets reserved above its row.
			int top = child.getTop() - header.getHeight();
			if (i == 0) {
				// The top child's header never rises above the list top, which keeps it pinned
				// while its row scrolls partly off.
				top = Math.max(top, 0);
				int next = i + 1;
				// Finds the next visible child that starts a group; that child's header top is
				// where the pinned header must end, so the pinned one is pushed up as the next one
				// arrives.
				while (next < parent.getChildCount() && !hasNewHeader(parent.getChildAdapterPosition(parent.getChildAt(next)))) {
					next++;
				}
				if (next < parent.getChildCount()) {
					View nextChild = parent.getChildAt(next);
					int nextHeaderTop = nextChild.getTop() - getHeaderView(parent, parent.getChildAdapterPosition(nextChild)).getHeight();
					// Example: header height 40 and next row top 60 give a next header top of 20,
					// so the pinned top becomes min(0, 20 - 40) = -20.
					top = Math.min(top, nextHeaderTop - header.getHeight());
				}
			}
			// Save and restore keep the translation from carrying over into later drawing on the
			// same canvas.
			canvas.save();
			canvas.translate(parent.getPaddingLeft(), top);
			header.draw(canvas);
			canvas.restore();
			mHeaderRects.put(position, new Rect(parent.getPaddingLeft(), top,
					parent.getPaddingLeft() + header.getWidth(), top + header.getHeight()));
		}
	}

	/** The position whose drawn header covers (x, y), or -1. */
	public int findHeaderPositionUnder(int x, int y) {
		// SparseArray iterates in ascending key order, so where two rects overlap, the lower
		// position is returned.
		for (int i = 0; i < mHeaderRects.size(); i++) {
			if (mHeaderRects.valueAt(i).contains(x, y)) {
				return mHeaderRects.keyAt(i);
			}
		}
		return -1;
	}

	/** Forgets the headers made so far, so that they are bound again from the adapter. */
	public void invalidateHeaders() {
		mHeaderViews.clear();
	}
}
