package com.lantenix.audiopaly;

/**
 * 在线语音操作对象当前状态
 */
public enum AudioPlayEnum {
	/**普通状态*/
	NORMAL,
	/**下载状态*/
	DOWNLOAD,
	/**播放状态*/
	PLAY
}
