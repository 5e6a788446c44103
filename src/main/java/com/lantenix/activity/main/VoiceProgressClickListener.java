/*
 * Click handler that sets the detail's voiceProgress to state 1 and asks the AudioPlayer singleton
 * to play the given audio address.
 */
package com.lantenix.activity.main;

import android.view.View;

import com.lantenix.audiopaly.AudioPlayer;
import com.lantenix.model.MainEntity;

/**
 * 点帖子语音的按钮：显示缓冲中并播放这段语音；再点正在播放的就停止
 */
class VoiceProgressClickListener implements View.OnClickListener
{
	final MainDetailActivity activity;
	final String audio;

	VoiceProgressClickListener(MainDetailActivity activity, String audio, MainEntity entity)
	{
		this.activity = activity;
		this.audio = audio;
	}

	@Override
	public void onClick(View v)
	{
		activity.voiceProgress.setState(1);
		AudioPlayer.getInstance().play(audio);
	}
}
