/*
 * Draws one row of an image feed holding up to three photos from an MD_PhotoList. Construction
 * inflates the row and works out a square tile size from the screen width. Each bind first hides
 * all three tiles, then shows and fills only those whose photo is present. Tapping a tile opens
 * the big image browser, passing the whole photo list as JSON and the tapped photo's URL as the
 * one to select.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_PhotoList;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

import java.util.ArrayList;

/**
 * @描述: 信息流多图视图中的一行，每行最多三张图
 * 
 */
public class MainMoreImgView extends LinearLayout implements AdapterItem<MD_PhotoList> {

	SimpleDraweeView img_1;
	SimpleDraweeView img_2;
	SimpleDraweeView img_3;
	View layout_parent;

	/**
	 * Tile size in pixels. initView replaces the 500 defaults before any bind, so both fields hold
	 * the computed square side.
	 */
	int width = 500;
	int heigth = 500;

	public MainMoreImgView(Context context) {
		super(context);
		initView(context);
	}

	public MainMoreImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MainMoreImgView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.layout_main_more_img;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_main_more_img, this, true);
		// The screen width, minus two 5dp gaps, is split into three. For example, a 1080px screen
		// where dip2px gives 15px yields (1080 - 30) / 3 = 350px per tile.
		width = (ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(context, 5) * 2) / 3;
		heigth = width;
	}

	@Override
	public void initViews(ViewHolder viewHolder, final MD_PhotoList md_PhotoList, int position) {
		img_1 = viewHolder.getView(R.id.img_1);
		img_2 = viewHolder.getView(R.id.img_2);
		img_3 = viewHolder.getView(R.id.img_3);
		layout_parent = viewHolder.getView(R.id.layout_parent);
		// All three tiles are hidden first because the holder may be reused from a row with more
		// photos. INVISIBLE rather than GONE keeps empty slots taking space, so the shown tiles
		// stay in their columns.
		img_1.setVisibility(View.INVISIBLE);
		img_2.setVisibility(View.INVISIBLE);
		img_3.setVisibility(View.INVISIBLE);
		if (md_PhotoList.getPhoto1() != null)
			setImgByData(md_PhotoList.getPhotos(), md_PhotoList.getPhoto1(), img_1);
		if (md_PhotoList.getPhoto2() != null)
			setImgByData(md_PhotoList.getPhotos(), md_PhotoList.getPhoto2(), img_2);
		if (md_PhotoList.getPhoto3() != null)
			setImgByData(md_PhotoList.getPhotos(), md_PhotoList.getPhoto3(), img_3);
	}

	/**
	 * Makes the tile visible, loads a 400x400 URL variant, and forces the tile to the square size.
	 * list and photo are final so the click listener can capture them for the browser intent.
	 */
	public void setImgByData(final ArrayList<MD_Photo> list, final MD_Photo photo, SimpleDraweeView view) {
		view.setVisibility(View.VISIBLE);
		view.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(400, 400, photo.getUrl())));
		ViewUtil.setViewSize(view, width, heigth);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), BigImgBrowserActivity.class);
				intent.putExtra("json", JSON.toJSONString(list));
				intent.putExtra("chooseUrl", photo.getUrl());
				getContext().startActivity(intent);
			}
		});
	}

}
