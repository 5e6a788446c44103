/*
 * Scales img_tu and img_star from a 750 by 1334 design canvas to the screen width. initEvent then
 * makes a tap on img_star store IS_SHOW_YD, open WelcomeActivity and close the host activity.
 */
package com.lantenix.fragment.yindao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.activity.WelcomeActivity;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.ViewUtil;

public class YdTwoTypeFragment extends BaseYindaoFragment{
	
	@Bind(R.id.img_tu)
	ImageView img_tu;
	@Bind(R.id.img_star)
	ImageView img_star;
	
	// design canvas size the pixel values below refer to
	float other_width = 750;
	float other_height = 1334;
	
	public YdTwoTypeFragment(){
		
	}
	
	public void init(){
		// img_tu keeps a 580 by 600 design aspect, so a 1080-wide screen gives 835 by 863.
		// img_star at 284 by 84 gives 408 by 120.
		float img_width = Float.parseFloat(ScreenUtil.defaultCenter().getWidth() * (580 / other_width) +"");
		float pix_v1 = (int) img_width;
		float percent_v1_v2 = pix_v1 / 580;
		float pix_v1_height = percent_v1_v2 * 600;
		ViewUtil.setViewSize(img_tu,(int)pix_v1,(int)pix_v1_height);
		
		img_width = Float.parseFloat(ScreenUtil.defaultCenter().getWidth() * (284 / other_width) +"");
		pix_v1 = (int) img_width;
		percent_v1_v2 = pix_v1 / 284;
		pix_v1_height = percent_v1_v2 * 84;
		ViewUtil.setViewSize(img_star,(int)pix_v1,(int)pix_v1_height);
	}
	
	public void initEvent(){
		img_star.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stores IS_SHOW_YD as true, then starts WelcomeActivity and finishes the host
				// activity so that going back does not return to this page.
				SharePrefenceUtil.defaultCenter().putKeyForBooleanValue("IS_SHOW_YD", true);
				Intent intent = new Intent(getActivity(), WelcomeActivity.class);
				startActivity(intent);
				getActivity().finish();
			}
		});
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container, savedInstanceState);
		// init and initEvent run only on the first inflation and after binding, because both use
		// the bound image views.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_yd_two, null);
			ButterKnife.bind(this, rootView);
			init();
			initEvent();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
}
