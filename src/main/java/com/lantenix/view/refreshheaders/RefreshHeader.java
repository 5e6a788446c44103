/*
 * Builds a centred row of a 24 dp animated image and a grey text in code, and updates both from
 * the PtrFrameLayout callbacks. The animation runs only from refresh begin until completion or
 * reset.
 */
package com.lantenix.view.refreshheaders;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: tells the user to pull, to let go, that it is loading (with a running
 * animation) and that loading is done.
 */
public class RefreshHeader extends LinearLayout implements PtrUIHandler {

	private final ImageView mImage;
	private final TextView mText;

	public RefreshHeader(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		mImage = new ImageView(context);
		// loading_frames must be an animation-list drawable, since animation() casts the image's
		// drawable to AnimationDrawable.
		mImage.setImageResource(R.drawable.loading_frames);
		int size = (int) (24 * getResources().getDisplayMetrics().density);
		addView(mImage, new LayoutParams(size, size));
		mText = new TextView(context);
		// Half the icon size, 12 dp, separates the text from the icon.
		mText.setPadding(size / 2, 0, 0, 0);
		mText.setTextColor(0xFF999999);
		addView(mText);
	}

	private AnimationDrawable animation() {
		return (AnimationDrawable) mImage.getDrawable();
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		animation().stop();
		mText.setText("下拉刷新...");
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		mText.setText("下拉刷新...");
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		animation().start();
		mText.setText("玩命加载中...");
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		animation().stop();
		mText.setText("加载完成...");
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
		// The hint switches between pull and release only while the finger is down and the frame
		// is still preparing, and it switches at the offset from which the frame refreshes.
		if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
			boolean past = indicator.getCurrentPosY() >= indicator.getOffsetToRefresh();
			mText.setText(past ? "松开立即刷新..." : "下拉刷新...");
		}
	}
}
