/*
 * Builds the head of a feed from two server lists: banners and a row of photos. The constructor
 * inflates layout_care_head and keeps the banner and row containers. initBanner and initGz can be
 * called in any order, and again on refresh; each hides its part when given null or an empty list.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.MD_Photo;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.lantenix.widget.ViewBanner;

import java.util.ArrayList;

/**
 * Head of the follow feed: the banners and a row of recommended photos. A tap on a photo opens its
 * target.
 */
public class CareHeadView extends LinearLayout {

	ViewBanner banner;
	LinearLayout layout_content;

	public CareHeadView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.layout_care_head, this, true);
		banner = (ViewBanner) findViewById(R.id.banner);
		layout_content = (LinearLayout) findViewById(R.id.layout_content);
	}

	public void initBanner(ArrayList<MD_Banner> bannerDatas) {
		if (bannerDatas == null || bannerDatas.isEmpty()) {
			banner.setVisibility(View.GONE);
			return;
		}
		banner.setVisibility(View.VISIBLE);
		banner.initData(bannerDatas);
	}

	public void initGz(ArrayList<MD_Photo> recomendDatas) {
		// Old photos are cleared before the empty check, so a refresh with no data leaves nothing
		// behind.
		layout_content.removeAllViews();
		if (recomendDatas == null || recomendDatas.isEmpty()) {
			layout_content.setVisibility(View.GONE);
			return;
		}
		layout_content.setVisibility(View.VISIBLE);
		for (final MD_Photo photo : recomendDatas) {
			SimpleDraweeView imgView = new SimpleDraweeView(getContext());
			imgView.setImageURI(Uri.parse(photo.getUrl()));
			imgView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtil.starIntent(getContext(), photo.getTarget());
				}
			});
			// Width 0 with weight 1 splits the row evenly, and the height is a quarter of the
			// screen width, e.g. 270 px on a 1080 px wide screen.
			layout_content.addView(imgView, new LinearLayout.LayoutParams(0, getResources().getDisplayMetrics().widthPixels / 4, 1));
		}
	}
}
