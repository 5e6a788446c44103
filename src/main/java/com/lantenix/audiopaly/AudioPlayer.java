/*
 * Lazy singleton guarded by a synchronized getInstance. It forwards play requests to the
 * XMediaPlayManager singleton, along with the callback bound to that url.
 */
package com.lantenix.audiopaly;

import com.lantenix.manager.XMediaPlayManager;

import java.util.HashMap;

/**
 * 帖子语音的播放：每段语音按地址记住它的回调，同一时间只播一段，再点正在播放的那段就停止
 */
public class AudioPlayer {

	private static AudioPlayer instance;
	private final HashMap<String, XMediaPlayManager.IMediaPlayCallback> callbacks = new HashMap<String, XMediaPlayManager.IMediaPlayCallback>();
	private String playingUrl;

	public static synchronized AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		}
		return instance;
	}

	/**
	 * 把回调记在语音地址下(原来的回调作废)
	 */
	public void bindCallback(String url, XMediaPlayManager.IMediaPlayCallback callback) {
		callbacks.put(url, callback);
	}

	public void play(String url) {
		// Whatever is playing is stopped first, so a second tap on the playing url ends here with
		// nothing playing. A url with no bound callback plays with a null callback.
		boolean same = url.equals(playingUrl);
		XMediaPlayManager.getInstance().onStop();
		playingUrl = null;
		if (same) {
			return;
		}
		playingUrl = url;
		XMediaPlayManager.getInstance().play(url, callbacks.get(url));
	}
}
