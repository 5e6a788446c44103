/*
 * Shows upload progress as a popup above an anchor view and toggles a progress bar. Each call
 * builds a new PopUploadToastView. When current equals total, the bar is hidden and null is
 * returned; otherwise the popup shows the current/total text with a bobbing animation.
 */
package com.lantenix.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.lantenix.PopUploadToastView;

public class UploadToastManager{
	
	public PopUploadToastView showUploadToastPop(Context context, View pop_layout, View anchor, ProgressBar progressBar, int total, int current){
		int circleViewSize = ViewUtil.dip2px(context, 60);
		PopUploadToastView pop = new PopUploadToastView(pop_layout, context,circleViewSize);
		StringBuffer sb = new StringBuffer();
		if(current == total){
			pop.dismiss();
			pop = null;
			progressBar.setVisibility(View.GONE);
		}else{
			progressBar.setVisibility(View.VISIBLE);
			sb.append("正在上传...").append(current).append("/").append(total);
			pop.text.setText(sb.toString());
			
			int [] location = new int[2];
			anchor.getLocationOnScreen(location);
			// x centers the popup on the screen and shifts it 5dp to the right; y is the anchor's
			// top minus the popup height, so an anchor top of 900 with a height of 120 places it
			// at 780.
			pop.showAtLocation(anchor, Gravity.NO_GRAVITY, ScreenUtil.defaultCenter().getWidth()/2-pop.getPopupWidth()/2+ViewUtil.dip2px(context, 5) , location[1]-pop.getPopupHeight());
			
			// Moves 15 down and back every 500 ms, without end until the view is cleared.
			TranslateAnimation toastAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, 15.0f);
			toastAnim.setDuration(500);
			toastAnim.setRepeatCount(Animation.INFINITE);
			toastAnim.setRepeatMode(Animation.REVERSE);
			pop.toast_layout.setAnimation(toastAnim);
			toastAnim.start();
		}
		return pop;
	}
}
