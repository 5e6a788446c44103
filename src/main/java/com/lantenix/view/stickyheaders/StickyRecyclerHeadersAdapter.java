/*
 * Defines what the sticky header decoration and its touch listener read from a list's adapter.
 * Consecutive rows with equal header ids form one group, and a header holder is made once per id
 * and then bound from a row position in that group.
 */
package com.lantenix.view.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose rows fall in groups: rows with the same header id share one header, shown
 * above the group's first row and kept at the top while the group scrolls. A negative id means
 * no header.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

	/**
	 * Compared only between neighbouring positions, so equal ids that are not next to each other
	 * start separate groups.
	 */
	long getHeaderId(int position);

	VH onCreateHeaderViewHolder(ViewGroup parent);

	void onBindHeaderViewHolder(VH holder, int position);

	int getItemCount();
}
