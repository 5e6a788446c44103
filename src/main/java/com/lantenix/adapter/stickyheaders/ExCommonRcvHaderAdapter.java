/*
 * Joins the common RecyclerView adapter with the sticky-header contract, so each subclass supplies
 * item views as well as header ids, header holders and header binding.
 */
package com.lantenix.adapter.stickyheaders;

import com.lantenix.adapter.view.recyclerview.AdapterModel;
import com.lantenix.adapter.view.recyclerview.ExCommonRcvAdapter;
import com.lantenix.view.stickyheaders.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public abstract class ExCommonRcvHaderAdapter<T extends AdapterModel> extends
		ExCommonRcvAdapter<T> implements StickyRecyclerHeadersAdapter {
	protected ExCommonRcvHaderAdapter(ArrayList<T> mDatas) {
		super(mDatas);
	}
}
