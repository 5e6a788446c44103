/*
 * Header view for a PtrFrameLayout, inflated from its own layout: a hint line, plus a progress
 * view shown only while loading.
 */
package com.lantenix.view.refreshheaders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantenix.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 聊天页下拉加载更早消息时的头部：提示文字和加载中的进度圈
 */
public class MsgChatHistoryHeader extends LinearLayout implements PtrUIHandler {
	private final View mProgress;
	private final TextView mText;

	public MsgChatHistoryHeader(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_header_msg_chat_history, this, true);
		mProgress = findViewById(R.id.progress);
		mText = (TextView) findViewById(R.id.txt_tips);
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		mProgress.setVisibility(GONE);
		mText.setText("下拉查看更早的消息");
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
		mText.setText("下拉查看更早的消息");
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		mProgress.setVisibility(VISIBLE);
		mText.setText("加载中...");
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
		// Only the progress view is hidden here, so the loading text stays until the next reset
		// restores the hint.
		mProgress.setVisibility(GONE);
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
	}
}
