/*
 * Two-method listener registered with CacheManager to follow voice playback.
 */
package com.lantenix.manager;

/**
 * 语音播放的进度，由 CacheManager 告诉登记的控件
 */
public interface RecordCallback {

	void onStateReset();

	/**
	 * 已播放 current / total
	 */
	void onProgress(int total, int current);
}
