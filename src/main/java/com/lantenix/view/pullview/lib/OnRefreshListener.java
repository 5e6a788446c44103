/*
 * The grid stays pulled open until its owner calls onRefreshComplete.
 */
package com.lantenix.view.pullview.lib;

/**
 * Called when a PullToRefreshGridView is let go past its span: pulled down at the top (the header
 * shows) or up at the end (the footer shows).
 */
public interface OnRefreshListener {
	void onRefresh();
}
