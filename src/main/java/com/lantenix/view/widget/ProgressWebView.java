/*
 * A WebView that draws a thin horizontal ProgressBar as a child pinned to the visible top edge.
 * init adds the bar with AbsoluteLayout params, 1 px high at position 0,0. onProgressChanged is
 * not a WebView callback, so the caller must feed it progress; it shows and updates the bar and
 * hides it at 100. onScrollChanged moves the bar to each new scroll offset so it stays on screen.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * use ： 带进度条的webview
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 构造方法中实例化进度条
        init(context);
    }

    /**
     * 初始化，设置进度条背景
     */
    private void init(Context context) {
        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // The height of 1 is in raw pixels, so the bar stays one pixel tall at any density.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 1, 0, 0));
        addView(progressbar);
    }

    /**
     * 监听进度的改变
     */
    public void onProgressChanged(int newProgress) {
        // 页面进入是可见的，进度条可见  
        progressbar.setVisibility(View.VISIBLE);
        // 页面加载完毕后，消失掉进度条
        if (newProgress == 100) {
            progressbar.setVisibility(View.GONE);
        }
        // 设置进度条加载的进度
        progressbar.setProgress(newProgress);
    }

    /**
     * 滚动时，进度条需要跟着滚动，所以要设置滚动的监听
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 获取进度条的布局参数
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar
                .getLayoutParams();
        // 不断改变进度条的x,y坐标
        lp.x = l;
        // Children scroll with the page content, so placing the bar at the scroll offset keeps it
        // at the top-left of the visible area.
        lp.y = t;
        // 改变完后，重新设置布局参数
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
