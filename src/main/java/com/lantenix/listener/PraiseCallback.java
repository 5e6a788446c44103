package com.lantenix.listener;

/**
 * 语音播放进度的监听 (AudioPlayerManager.setProgressListener)
 */
public interface PraiseCallback {

	/** 播放进度，0-100 */
	void onAudioProgress(int progress);
}
