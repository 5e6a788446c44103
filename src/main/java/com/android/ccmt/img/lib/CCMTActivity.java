/*
 * Hosts an image-editing screen whose top title bar and bottom button bar can be swapped for a
 * second-level panel. showSubPanel slides both bars out and slides in a type-specific bottom view
 * tagged 200 and a title bar tagged 201. hideSubPanel slides them back and removes the tagged
 * views 500 ms later through handler. Creating the activity also starts CCAudioActivity straight
 * away.
 */
package com.android.ccmt.img.lib;

import com.lantenix.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.ccmt.img.lib.util.AnimUtil;
import com.android.ccmt.img.lib.model.EffectItem;
import com.android.ccmt.img.lib.views.CCTitleBar;
import com.android.ccmt.img.lib.views.ccmt.CCMT_ButtomView;
import com.android.ccmt.img.lib.views.ccmt.CCMT_LVJIN_ButtomView;
import com.android.ccmt.img.lib.views.ccmt.CCMT_TWENZI_ButtomView;

public class CCMTActivity extends Activity{

	
	RelativeLayout parentLayout, topLayout, bottomLayout;
	
	
	
	CCMT_ButtomView buttomView;
	
	CCTitleBar titleBar;
	
	
	
	

	
	private void prepareContent(){
		
		
		

	}
	
	private void initViews(){
		parentLayout = (RelativeLayout) findViewById(R.id.layout_parent);
		this.topLayout = (RelativeLayout) findViewById(R.id.view_top);
		this.bottomLayout = (RelativeLayout) findViewById(R.id.view_buttom);
		buttomView = new CCMT_ButtomView(this);
		bottomLayout.addView(buttomView);
		
		
		
		titleBar = new CCTitleBar(this);
		titleBar.setRightButtonText("应用").setOnClickListener(new TitleApplyListener(this));

		titleBar.setTitleText("编辑图片");
		titleBar.getRightButton();
		topLayout.addView(titleBar);
	}
	
	/**
	 * Expects the views tagged 201 and 200 that showSubPanel added; findViewWithTag matches the
	 * boxed Integer by equality.
	 */
	final void hideSubPanel(){
		
		
		AnimUtil.slideY(topLayout.findViewWithTag(201), 0.0F, -200.0F);
		AnimUtil.slideY(bottomLayout.findViewWithTag(200), 0.0F, 200.0F);

		
		
		AnimUtil.slideY(titleBar, -200.0F, 0.0F);
		AnimUtil.slideY(buttomView, 200.0F, 0.0F);
		
		// Removal is delayed so the sub-panel views stay attached while they slide out.
		handler.postDelayed(slideBackTask, 500);
	}

	Runnable slideBackTask = new Runnable(){
		

		@Override
		public void run() {
			bottomLayout.removeView(bottomLayout.findViewWithTag(200));
			topLayout.removeView(topLayout.findViewWithTag(201));
		}
		
	};
	


	
	public Handler handler = new Handler();
	
	/**
	 * Only the types LVJING and T_WENZI assign view, so item must carry one of them before setTag
	 * is reached.
	 */
	public void showSubPanel(EffectItem item){
		AnimUtil.slideY(titleBar, 0.0F, -200.0F); 
		AnimUtil.slideY(buttomView, 0.0F, 200.0F);
		
		
		
		
		
		CCTitleBar titleBar2 = new CCTitleBar(this);
		
		View view = null;
		if (item.getType().equals("LVJING")){
			view = new CCMT_LVJIN_ButtomView(this);
			
			titleBar2.setTitleText("滤镜处理");
		}
		if (item.getType().equals("T_WENZI")){
			view =  new CCMT_TWENZI_ButtomView(this);
			
			titleBar2.setTitleText("文字处理");
		}
		
		// Tags 200 and 201 are how hideSubPanel, slideBackTask and onKeyDown find this panel
		// later.
		view.setTag(200);
		bottomLayout.addView(view);		
		AnimUtil.slideY(view, 200.0F, 0.0F);

		
		//下面是二级处理界面
		
		titleBar2.setTag(201);
		titleBar2.setRightButtonText("应用");

		
		
		topLayout.addView(titleBar2);
		titleBar2.getRightButton().setOnClickListener(new SubPanelApplyListener(this));
		AnimUtil.slideY(titleBar2, -200.0F, 0.0F);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ccmt);
		
		// CCAudioActivity is started before this screen's own views are set up, so it opens on top
		// of it.
		Intent i = new Intent(this,CCAudioActivity.class);
		
		startActivity(i);
		
		
		
		prepareContent();		
		initViews();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {  

			
			
			View layoutEffect = topLayout.findViewWithTag(201);
			View layoutPanel = bottomLayout.findViewWithTag(200);
			// Back finishes the screen unless a sub panel is showing, in which case it only closes
			// the panel. super is never called, and every key returns false.
			if (layoutEffect == null || layoutPanel == null){
				finish();
			}else{
				hideSubPanel();
			}
		}
		return false;
	}

}
