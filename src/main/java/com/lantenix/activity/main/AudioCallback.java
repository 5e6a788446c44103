/*
 * Mirrors the player's callbacks onto the detail screen's voiceProgress view: a start sets state
 * 2, a stop sets state 0, and each progress report sets the bar's value.
 */
package com.lantenix.activity.main;

import com.lantenix.manager.XMediaPlayManager;
import com.lantenix.model.MainEntity;

/**
 * 详情页帖子语音的播放状态：进度条随播放显示缓冲中/播放中/停止和进度
 */
class AudioCallback implements XMediaPlayManager.IMediaPlayCallback
{
	final MainDetailActivity activity;
	final MainEntity entity;

	AudioCallback(MainDetailActivity activity, MainEntity entity)
	{
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void playProgress(int progress)
	{
		activity.voiceProgress.setProgressValue(progress);
	}

	@Override
	public void starPlay()
	{
		activity.voiceProgress.setState(2);
	}

	@Override
	public void stopPlay()
	{
		activity.voiceProgress.setState(0);
	}
}
