/*
 * Hosts a ViewBanner as a recycler cell for an MD_BannerList. The constructor inflates the layout,
 * and initViews looks up the banner through the ViewHolder. The banner data is handed over only on
 * the first bind of this instance, guarded by isInit.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_BannerList;
import com.lantenix.view.lantenix.widget.ViewBanner;

public class CellBannerView extends RelativeLayout implements
		AdapterItem<MD_BannerList> {

	ViewBanner banner;
	/**
	 * Set on the first initViews call. Later binds, even with a different MD_BannerList, do not
	 * pass new banners to the ViewBanner.
	 */
	boolean isInit = false;
	
	public CellBannerView(Context context) {
		super(context);
		initView(context);
	}

	public CellBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CellBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.cell_banner;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.cell_banner, this,
				true);
	}

	@Override
	public void initViews(ViewHolder holder, MD_BannerList info, int position) {
		// The banner reference is refreshed on every bind, but initData runs only once per
		// instance.
		banner = (ViewBanner)holder.getView(R.id.banner);
		if(!isInit){
			isInit = true;
			banner.initData(info.getBanners());
		}
	}
}
