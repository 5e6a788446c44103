/*
 * Hands one page's audio to the shared AudioPlayerManager singleton, with the card screen as the
 * progress listener.
 */
package com.lantenix.activity.main;

import android.view.View;

import com.lantenix.manager.AudioPlayerManager;
import com.lantenix.view.CCAudioMainProgress;

/**
 * 卡片页语音按钮：播放这一页的语音(再点就停止)，进度交给卡片页
 */
class CardAudioClickListener implements View.OnClickListener
{
	final MainDetailCardActivity activity;
	final CCAudioMainProgress audioView;
	final String audioUrl;

	CardAudioClickListener(MainDetailCardActivity activity, CCAudioMainProgress audioView, String audioUrl, int index)
	{
		this.activity = activity;
		this.audioView = audioView;
		this.audioUrl = audioUrl;
	}

	@Override
	public void onClick(View v)
	{
		// The view's tag must be a String or the cast throws; the same tag keys both the binding
		// and the play call, so they refer to one entry.
		String tag = (String) audioView.getTag();
		AudioPlayerManager.getInstance().bindAudioView(tag, audioView, null);
		AudioPlayerManager.getInstance().setProgressListener(activity);
		AudioPlayerManager.getInstance().play(tag, audioUrl);
	}
}
