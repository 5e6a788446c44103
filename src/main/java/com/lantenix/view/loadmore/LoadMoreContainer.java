/*
 * Contract for a list container with load-more paging. The owner reports each page's result or
 * error, and plugs in the footer view, the UI handler that renders each state, and the handler
 * that fetches data.
 */
package com.lantenix.view.loadmore;

import android.view.View;
import android.widget.AbsListView;

/**
 * 具备自动加载更多功能的AdapterView接口
 * 
 * 
 */
public interface LoadMoreContainer {

	/**
	 * 加载更多完成
	 * 
	 */
	void loadMoreFinish(boolean emptyResult, boolean hasMore);

	/**
	 * 加载完成并发生错误
	 * 
	 */
	public void loadMoreError(int errorCode, String errorMessage);

	public void setLoadMoreView(View customLoadMoreView);

	public void setLoadMoreUIHandler(LoadMoreUIHandler loadMoreUIHandler);

	/**
	 * 是否自动加载更多，即：滑到底部时自动加载更多
	 * 
	 */
	public void setAutoLoadMore(boolean autoLoadMore);

	/**
	 * 是否显式首页的“加载中”
	 * 
	 */
	public void setShowLoadingForFirstPage(boolean showLoading);

	public void setLoadMoreHandler(LoadMoreHandler handler);

	void setOnScrollListener(AbsListView.OnScrollListener l);
}
