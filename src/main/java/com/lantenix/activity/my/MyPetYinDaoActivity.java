/*
 * Shows a full-screen guide with the first pet's photo over a gender-coloured background, and
 * closes on any touch. It sets the IS_SHOW_MY_PETHEAD_YINDAO flag when created, and MyActivity
 * checks that flag so the guide is not opened again.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allavio.bonesocial.activity.R;
import com.lantenix.activity.BaseActivity;
import com.lantenix.manager.ImageLoader;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.DensityUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyPetYinDaoActivity extends BaseActivity {

	@ViewInject(R.id.img_head)
	ImageView headImage;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_my_pet_yingdao);
		
		Intent intent = getIntent();
		String sex = intent.getStringExtra("sex");
		String url = intent.getStringExtra("url");
		
		// Only sex "1" gets the man colour; a missing extra or any other value gets the other
		// colour.
		if ("1".equals(sex)) {
			headImage.setBackgroundColor(getResources().getColor(R.color.bg_pet_man));
		} else {
			headImage.setBackgroundColor(getResources().getColor(R.color.bg_pet_women));
		}
		
		ImageLoader.getInstance().display(headImage, url + "-100-100-c.jpg");
		
		headImage.setOnClickListener(new YinDaoClickListener(this));
		
		ConfigManager.getInstance().putBoolean("IS_SHOW_MY_PETHEAD_YINDAO", true);
	}

	/**
	 * Makes the 50dp downward shift apply only on the first window focus, not again each time
	 * focus returns.
	 */
	boolean layoutAdjusted = false;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity finishes it.
		finish();
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus == true && layoutAdjusted == false){
			RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) headImage.getLayoutParams();
			// Uses the view's laid-out left and top, which are known once the window has focus, so
			// the margins copy its current position plus 50dp downward.
			linearParams.setMargins(headImage.getLeft(), headImage.getTop() + DensityUtils.dip2px(this, 50.0F), 0, 0);
			
			headImage.setLayoutParams(linearParams);
			
			layoutAdjusted = true;
		}
	}
}
