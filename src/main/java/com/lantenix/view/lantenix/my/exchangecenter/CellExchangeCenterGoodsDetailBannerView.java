/*
 * Shows the image banner row of a goods-detail list. The constructor inflates the banner layout
 * into this view. On each bind, initViews finds the banner through the view holder and ignores the
 * bean and position. While the cached list is still empty, it gives the banner three remote image
 * pages.
 */
package com.lantenix.view.lantenix.my.exchangecenter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.BaseBean;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

public class CellExchangeCenterGoodsDetailBannerView extends RelativeLayout implements AdapterItem<BaseBean> {

    Context                context = null;
    BGABanner              banner;
    /**
     * Caches the banner's image views. Because it is no longer empty after the first bind, later
     * binds do not rebuild or replace the banner's pages.
     */
    List<View>   simpleDraweeViews = new ArrayList<>();

    public CellExchangeCenterGoodsDetailBannerView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellExchangeCenterGoodsDetailBannerView(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellExchangeCenterGoodsDetailBannerView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        // Returns the same layout resource that initView inflates into this view.
        return R.layout.cell_exchange_center_goods_detail_banner;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_exchange_center_goods_detail_banner, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }
    @Override
    public void initViews(ViewHolder viewHolder, BaseBean bean, int position) {
        // Looked up again on every bind; the bean and position arguments are never read here.
        banner = viewHolder.getView(R.id.banner);

        // Only the first bind builds pages. After it, the list holds three views, so setViews is
        // skipped and the banner keeps the pages it already has.
        if(simpleDraweeViews.size()==0){
            banner.setViews(banners(3));
        }
    }

    /**
     * Appends count new image views to the field list and returns that same list object, so the
     * banner and the cache share one list. With count 3 on an empty cache, the banner gets exactly
     * three pages.
     */
    private List<View> banners(int count){
        // One LayoutParams object is shared by every page built in this call. It fills the
        // parent's width and takes its height from ViewUtil.dip2px applied to 220.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(getContext(),220));
        for (int i = 0; i < count; i++) {
            // Uses the view's own context, which every constructor sets.
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            draweeView.setLayoutParams(params);
            simpleDraweeViews.add(draweeView);
            // Every page loads the same fixed image address through Fresco's setImageURI.
            draweeView.setImageURI(Uri.parse("http://c.hiphotos.baidu.com/image/pic/item/cdbf6c81800a19d87ed8595431fa828ba71e468c.jpg"));
        }
        return simpleDraweeViews;
    }
}
