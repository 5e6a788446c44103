/*
 * Popup window for picking a city. It inflates the popchoicecity layout at content size and sets
 * it up as a focusable, animated window that closes on outside touches. It then finds its wheel
 * view and starts a place request through CommonApi.
 */
package com.lantenix.view.lantenix.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.CommonApi;
import com.lantenix.view.wheelview.WheelView;

/**
 * 选择城市
 */
public class PopChoiceCity extends PopupWindow {
	Context context=null;
	WheelView wv_address_1=null;
	
	PopChoiceCityListener popChoiceCityListener=null;;
	
	public interface PopChoiceCityListener{
		public void itemClick(int id,String item);
	}
	
	public PopChoiceCity(Context context,PopChoiceCityListener popChoiceCityListener) {
		// A transparent background drawable is set so that touches outside the window can dismiss
		// it. Some older platform versions need this.
		super(LayoutInflater.from(context).inflate(R.layout.popchoicecity, null),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.popwin_anim_style);
		this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setOutsideTouchable(true);
		
		this.popChoiceCityListener=popChoiceCityListener;
		this.context=context;
		// initView runs first so the wheel view field is set before the data step.
		initView();
		initData();
	}

	private void initData() {
		CommonApi.getPlace(context, "", new JsonResponseListener() {

			@Override
			public void didSuccess(String url, JSONObject json) {
				
			}

			@Override
			public void didFail(String error, String msg) {
				
			}
		})
		.execute();
		updata();
	}
	
	private void updata(){
		
	}

	private void initView() {
		wv_address_1=(WheelView)getContentView().findViewById(R.id.wv_address_1);
	}
}
