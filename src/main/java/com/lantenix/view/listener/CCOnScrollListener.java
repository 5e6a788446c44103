package com.lantenix.view.listener;

/**
 * Scroll callbacks for horizontal edge arrival, scroll distance, and scroll stop.
 */
public interface CCOnScrollListener {

    /**
     * view 水平滑动到左边时回调
     */
    void onScrollToLeft();

    /**
     * view 水平滑动到右边时回调
     */
    void onScrollToRight();

    /**
     * view 滑动 回调的距离，和时间数值
     */
    void onScroll(int value);

    /**
     * view 停止滑动时回调
     */
    void onScrollStoped();

}
