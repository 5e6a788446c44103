/*
 * Shows an account card for an MD_UserInfo: name, address, avatar, a gender icon and a level icon
 * loaded from a URL. The constructor inflates the official layout into this view. initViews then
 * looks up each child through the holder and fills it from the bean.
 */
package com.lantenix.view.lantenix.main.cell;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.util.StrUtil;
import com.lantenix.view.lantenix.widget.PersonHeadView;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;

public class MainOfficialView extends LinearLayout implements AdapterItem<MD_UserInfo> {

	PersonHeadView view_person_head;
	TextView txt_name;
	TextView txt_address;
	ImageView img_gender;
	ImageView img_lv;

	public MainOfficialView(Context context) {
		super(context);
		initView(context);
	}

	public MainOfficialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MainOfficialView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	@Override
	public View getLayout() {
		return this;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.cell_main_person;
	}

	protected void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.cell_main_official, this, true);
	}

	@Override
	public void initViews(ViewHolder viewHolder, MD_UserInfo bean, int position) {

		view_person_head = viewHolder.getView(R.id.view_person_head);
		txt_name = viewHolder.getView(R.id.txt_name);
		txt_address = viewHolder.getView(R.id.txt_address);
		img_gender = viewHolder.getView(R.id.img_gender);
		img_lv = viewHolder.getView(R.id.img_lv);

		txt_name.setText(bean.getNickname());
		txt_address.setText(bean.getAddress());
		// The avatar URL and user id are handed to PersonHeadView, which does its own loading.
		view_person_head.initData(bean.getAvatar(), bean.getUid(), 1);
		// Only a gender of exactly the string "1" shows the male icon; any other value, including
		// null, falls to the female icon.
		img_gender.setImageResource("1".equals(bean.getGender()) ? R.mipmap.icon_male : R.mipmap.icon_female);
		// The level icon is loaded only when present. Otherwise img_lv is cleared.
		if (!StrUtil.isEmpty(bean.getLevel_icon())) {
			Picasso.with(getContext()).load(Uri.parse(bean.getLevel_icon())).into(img_lv);
		} else {
			// This view may be rebound, so a Picasso load still pending from an earlier bean is
			// cancelled to keep it from landing in img_lv after the clear.
			Picasso.with(getContext()).cancelRequest(img_lv);
			img_lv.setImageDrawable(null);
		}

	}

}
