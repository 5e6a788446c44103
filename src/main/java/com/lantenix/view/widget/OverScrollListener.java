package com.lantenix.view.widget;

/**
 * use ： overscroll 处理 , 自定义LayoutManager overscroll的距离回调
 */

public interface OverScrollListener {

    /**
     * 这个拖动的距离在改变的时候被触发
     * LayoutManager中如果检测到拖动距离有变化会回调此方法
     *
     * @param y 拖动的距离
     */
    void overScrollBy(int y);
}
