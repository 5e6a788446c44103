/*
 * Singleton that hands audio playback to XMediaPlayManager and passes that player's events on to
 * every registered RecordCallback. play remembers the path, so replay can start the same audio
 * again. pause, clear and clearCache all just stop the player. The player reports start as
 * progress 0 and passes other progress on with a total of 100; at stop it reports 100, then resets
 * each listener.
 */
package com.lantenix.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版的语音播放：交给 XMediaPlayManager，进度告诉登记的 RecordCallback
 */
public class CacheManager implements XMediaPlayManager.IMediaPlayCallback {

	private static CacheManager instance;
	/**
	 * setListener keeps this list free of duplicates, so a callback registered twice still gets
	 * each event once.
	 */
	private final List<RecordCallback> callbacks = new ArrayList<RecordCallback>();
	private String path;

	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public void addRecordCallback(RecordCallback callback) {
		setListener(callback);
	}

	public void removeRecordCallback(RecordCallback callback) {
		callbacks.remove(callback);
	}

	public void setListener(RecordCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	/** The audio last played, which replay plays again. */
	public String getPath() {
		return path;
	}

	public void play(String path) {
		this.path = path;
		XMediaPlayManager.getInstance().play(path, this);
	}

	/**
	 * 再放一遍上次放的语音
	 */
	public void replay() {
		if (path != null) {
			play(path);
		}
	}

	public void pause() {
		XMediaPlayManager.getInstance().onStop();
	}

	/**
	 * 离开或刷新界面时放掉正在放的语音
	 */
	public void clear() {
		pause();
	}

	public void clearCache() {
		pause();
	}

	@Override
	public void playProgress(int progress) {
		for (RecordCallback callback : callbacks) {
			callback.onProgress(100, progress);
		}
	}

	@Override
	public void starPlay() {
		playProgress(0);
	}

	/**
	 * 播完或停下：回到未播放
	 */
	@Override
	public void stopPlay() {
		// Listeners see a full bar before their reset, even when playback was stopped early.
		playProgress(100);
		for (RecordCallback callback : callbacks) {
			callback.onStateReset();
		}
	}
}
