/*
 * Sizes and fills one page. init scales values from a 750 by 1334 design canvas to the current
 * screen, and page_type picks which of four drawables img_tu shows. onCreateView binds the views
 * before calling init, which needs them, and caches the root view across calls.
 */
package com.lantenix.fragment.yindao;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;

@SuppressLint("ValidFragment")
public class YdFirstTypeFragment extends BaseYindaoFragment{
	
	@Bind(R.id.img_tu)
	ImageView img_tu;
	@Bind(R.id.img_v3)
	ImageView img_v3;

	int page_type = PAGE_1;
	public static final int PAGE_1 = 1;
	public static final int PAGE_2 = 2;
	public static final int PAGE_3 = 3;
	public static final int PAGE_4 = 4;
	
	// design canvas size the pixel values below refer to
	float other_width = 750;
	float other_height = 1334;
	
	public YdFirstTypeFragment() {
	}
	
	/**
	 * page_type lives only in this field, so an instance recreated through the no-argument
	 * constructor falls back to PAGE_1.
	 */
	public YdFirstTypeFragment(int page_type) {
		this.page_type = page_type;
	}
	
	public void init(){
		// The top margin of img_v3 is 160 of the 1334 design rows, applied to the screen height
		// minus the status bar. With 1920 and 75 this gives about 0.12 times 1845, which is 221
		// pixels.
		float percent_size_v3 = (160 / other_height);
		float percent_size_v3_width = (percent_size_v3 * (Float.parseFloat(ScreenUtil.defaultCenter().getHeight()- ScreenUtil.defaultCenter().getStatusBarHeight(getActivity()) + ""))) ;
		int pix_v3 = (int) percent_size_v3_width;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, pix_v3, 0, 0);
		img_v3.setLayoutParams(lp);
		
		// The width takes the 580-of-750 design share of the screen width, and the height keeps
		// the 580 by 800 aspect. A 1080-wide screen gives 835 by 1151.
		float img_width = Float.parseFloat(ScreenUtil.defaultCenter().getWidth() * (580 / other_width) + "");
		float pix_v1 = (int) img_width;
		float percent_v1_v2 = pix_v1 / 580;
		float pix_v1_height = percent_v1_v2 * 800;
		ViewUtil.setViewSize(img_tu,(int)pix_v1,(int)pix_v1_height);
		
		// img_v3 gets the same scaling from a 242 by 44 design size: a 1080-wide screen gives 348
		// by 63.
		img_width = Float.parseFloat(ScreenUtil.defaultCenter().getWidth() * (242 / other_width) + "");
		pix_v1 = (int) img_width;
		percent_v1_v2 = pix_v1 / 242;
		pix_v1_height = percent_v1_v2 * 44;
		ViewUtil.setViewSize(img_v3,(int)pix_v1,(int)pix_v1_height);
		
		// A page_type outside 1 to 4 sets no drawable here.
		if(page_type==PAGE_1){
			Drawable bd =  getResources().getDrawable(R.drawable.p1);
			img_tu.setImageDrawable(bd);
		}
		if(page_type==PAGE_2){
			Drawable bd =  getResources().getDrawable(R.drawable.p2);
			img_tu.setImageDrawable(bd);
		}
		if(page_type==PAGE_3){
			Drawable bd =  getResources().getDrawable(R.drawable.p3);
			img_tu.setImageDrawable(bd);
		}if(page_type==PAGE_4){
			Drawable bd =  getResources().getDrawable(R.drawable.p4);
			img_tu.setImageDrawable(bd);
		}
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_yd_first, null);
			ButterKnife.bind(this, rootView);
			init();
		}
		// Detaches the cached view from any earlier parent so the container can add it again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
}
