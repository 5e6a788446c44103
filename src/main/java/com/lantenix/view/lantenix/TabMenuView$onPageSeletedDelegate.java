package com.lantenix.view.lantenix;

/**
 * Receives tab selections from TabMenuView as page indexes 0-3.
 */
public interface TabMenuView$onPageSeletedDelegate {

    public void onPageSelected(int position);

    /**
     * 双击事件
     */
    public void onDoubleClick(int position);
}
