/*
 * The list stays in its refreshing or loading state until the owner calls stopRefresh or
 * stopLoadMore.
 */
package com.lantenix.view.pullview;

/**
 * Callbacks of a CCListView: pulled down past its header, or scrolled to its end.
 */
public interface PullListener {

	void onRefresh();

	void onLoadMore();
}
