/*
 * Base for the image-control views: a RelativeLayout that keeps the DisplayMetricsHolder singleton
 * and sizes itself as a square whose side is the screen width. Each image view it loads into gets
 * the same square size. loadImage fills an existing progress view, while addLoadImage creates a
 * new one and appends it as a child.
 */
package com.lantenix.view.imgcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.lantenix.manager.ImageLoader;
import com.lantenix.view.CCLoadImageProgress;

public class BaseControlView extends RelativeLayout {

    DisplayMetricsHolder metrics;

    public BaseControlView(Context context) {
        super(context);
        // metrics must be assigned before initLayout, which reads screenWidth; each constructor
        // keeps this order.
        metrics = DisplayMetricsHolder.getInstance(getContext());
        initLayout();
    }

    public BaseControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        metrics = DisplayMetricsHolder.getInstance(getContext());
        initLayout();
    }

    public BaseControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        metrics = DisplayMetricsHolder.getInstance(getContext());

        initLayout();
    }


    protected void loadImage(String url, CCLoadImageProgress showView, ImageLoadCallback callback) {
        showView.setLayoutParams(new RelativeLayout.LayoutParams(metrics.screenWidth, metrics.screenWidth));
        ImageLoader.getInstance().load(url, getContext(), showView, callback);
    }

    /**
     * The new view is added after its load starts, so it is stacked above earlier children in this
     * RelativeLayout.
     */
    protected void addLoadImage(String url, ImageLoadCallback callback) {
        CCLoadImageProgress loadImg = new CCLoadImageProgress(getContext());
        loadImg.setLayoutParams(new RelativeLayout.LayoutParams(metrics.screenWidth, metrics.screenWidth));
        ImageLoader.getInstance().load(url, getContext(), loadImg, callback);
        addView(loadImg);
    }

    protected void initLayout() {
        setLayoutParams(new RelativeLayout.LayoutParams(metrics.screenWidth, metrics.screenWidth));
    }

}
