/*
 * Shows a feed entry with a single photo at full screen width, plus a tag layer, view_bq, whose
 * visibility depends on the photo's extra data. Each bind reads the photo's "WxH" size string,
 * falling back to 800X800, and passes the parsed width and height to initData. initData picks the
 * URL form and sizes the image and its parent to a screen-width square. A tap either follows an
 * admin target, opens the big image browser, or toggles the tag layer.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Photo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentUtil;

import java.util.ArrayList;

/**
 * @描述: 信息流视图中，只有一张视图的情况
 * 
 */
public class MainOneImgView extends RelativeLayout implements AdapterItem<MD_Photo> {

	SimpleDraweeView img_one;
	RelativeLayout view_bq;
	View layout_parent;

	public MainOneImgView(Context context) {
		super(context);
		initView(context);
	}

	public MainOneImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MainOneImgView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.layout_main_one_img;
	}

	/**
	 * initData needs img_one and layout_parent, so it must run after initViews has looked them up.
	 * A width/height ratio from 0.65 to 1 inclusive uses the square URL helper. Any other ratio
	 * takes the size-based URL: 1200x800 gives 1.5, 500x1000 gives 0.5, and a zero height gives
	 * Infinity or NaN. In every case both views become width-by-width squares.
	 */
	public void initData(String data, float width, float heigth) {

		if ((width / heigth) >= 0.65 && (width / heigth) <= 1) {
			img_one.setImageURI(Uri.parse(ImageUtil.getImageBubaiImageSquare(ScreenUtil.defaultCenter().getWidth(), data)));
		} else {
			img_one.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth(), data)));
		}
		ViewUtil.setViewSize(img_one, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
		ViewUtil.setViewSize(layout_parent, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.layout_main_one_img, this, true);
	}

	@Override
	public void initViews(ViewHolder viewHolder, final MD_Photo bean, int position) {

		img_one = viewHolder.getView(R.id.img_one);
		view_bq = viewHolder.getView(R.id.view_bq);
		layout_parent = viewHolder.getView(R.id.layout_parent);

		viewHolder.getConvertView().setTag(position);
		view_bq.setTag("show");
		// Children are cleared on each bind so a reused holder does not keep an earlier entry's
		// tag content. The layer is hidden when extra is empty; otherwise its visibility is left
		// as it was.
		view_bq.removeAllViews();
		if (StrUtil.isEmpty(bean.getExtra())) {
			view_bq.setVisibility(GONE);
		}
		ViewUtil.setViewSize(view_bq, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
		String size = bean.getSize();
		if (StrUtil.isEmpty(size)) {
			size = "800X800";
		}
		// A value without exactly two parts around X is replaced, such as "800", "800X" (the
		// trailing empty part is dropped) or "800X600X2". "640x480" passes because of toUpperCase.
		if (size.toUpperCase().split("X").length != 2) {
			size = "800X800";
		}
		initData(bean.getUrl(), Float.parseFloat(size.toUpperCase().split("X")[0]), Float.parseFloat(size.toUpperCase().split("X")[1]));
		layout_parent.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Admin entries go to base_target when it is set and do nothing otherwise. For
				// other entries, an empty, "{}" or "[]" extra opens the browser with a one-photo
				// list. Any other extra shows or hides the tag layer found under the tapped view.
				if (bean.getIs_admin() == 1) {
					if (!StrUtil.isEmpty(bean.getBase_target())) {
						IntentUtil.starIntent(getContext(), bean.getBase_target());
					}
				} else {
					if (StrUtil.isEmpty(bean.getExtra()) || "{}".equals(bean.getExtra()) ||"[]".equals(bean.getExtra())) {
						ArrayList<MD_Photo> list = new ArrayList<MD_Photo>();
						list.add(bean);
						Intent intent = new Intent(getContext(), BigImgBrowserActivity.class);
						intent.putExtra("json", JSON.toJSONString(list));
						intent.putExtra("chooseUrl", bean.getUrl());
						getContext().startActivity(intent);
					} else {
						if (v.findViewById(R.id.view_bq).getVisibility() == View.VISIBLE) {
							v.findViewById(R.id.view_bq).setVisibility(View.GONE);
						} else {
							v.findViewById(R.id.view_bq).setVisibility(View.VISIBLE);
						}
					}
				}

			}
		});
	}
}
