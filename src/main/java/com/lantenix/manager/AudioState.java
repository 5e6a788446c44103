/*
 * Plain holder of one clip's tag and state, the entry that AudioPlayerManager keeps in playStates.
 */
package com.lantenix.manager;

/**
 * 正在播放的一段语音: 它的进度条标签 (AudioPlayerManager.getAudioTag) 与播放状态
 */
public class AudioState {
	public String tag;
	public int state;
}
