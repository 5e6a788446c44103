/*
 * A HorizontalScrollView holding one horizontal LinearLayout. setAdapter registers an observer
 * whose onChanged calls fill. fill throws away every item view and asks the adapter for fresh
 * ones, always passing null as the view to reuse. Each item gets its own click handler, which
 * forwards to the item click listener with a null parent.
 */
package com.android.ccmt.img.lib.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表: a horizontally scrolling row of the adapter's item views, rebuilt whenever the
 * adapter's data changes. Taps reach the item click listener only while the view is enabled.
 */
public class CCHorizontalListView extends HorizontalScrollView {
	private LinearLayout row;
	private ListAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener;
	private DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public CCHorizontalListView(Context context) {
		this(context, null);
	}

	public CCHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregistering the old adapter stops its data changes from rebuilding this row after it
		// has been replaced.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		// A null adapter throws here, because the observer is registered without a check.
		adapter.registerDataSetObserver(observer);
		fill();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	private void fill() {
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			final View item = adapter.getView(i, null, row);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The enabled state and the listener are read at tap time, so disabling the
					// view or swapping the listener needs no rebuild.
					if (isEnabled() && itemClickListener != null) {
						itemClickListener.onItemClick(null, item, position, adapter.getItemId(position));
					}
				}
			});
			row.addView(item);
		}
	}
}
