package com.lantenix.view.loadmore;

/**
 * More ui changed handler.
 * 
 * <p/>
 * Empty content support
 */
public interface LoadMoreUIHandler {

	/**
	 * When load data, fresh UI
	 * 
	 */
	public void onLoading(LoadMoreContainer container);

	/**
	 * When waiting to load more, update UI
	 * 
	 */
	public void onWaitToLoadMore(LoadMoreContainer container);

	/**
	 * When load data completely, update UI
	 * 
	 */
	public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

	/**
	 * When load data error, update UI
	 * 
	 */
	public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
