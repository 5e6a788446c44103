/*
 * Callback asked to start loading the next page for the given container.
 */
package com.lantenix.view.loadmore;

/**
 * 加载更多回调接口
 */
public interface LoadMoreHandler {
	void onLoadMore(LoadMoreContainer loadMoreContainer);
}
