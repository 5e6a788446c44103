/*
 * Plays comment voice clips one at a time through XMediaPlayManager and mirrors the playback state
 * onto whichever list-item view currently shows the clip. Each clip has a tag: bindAudioView ties
 * a recycled view to a tag, play starts a clip or toggles it off, and the media callbacks update
 * the state and the views. The states used are 0 stopped, 1 set when play begins, and 2 once
 * starPlay arrives.
 */
package com.lantenix.manager;

import android.widget.AbsListView;

import com.lantenix.listener.PraiseCallback;
import com.lantenix.view.BaseAudioView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 评论语音的播放：每段语音按标记记住它的控件(列表复用时重新绑定)，同一时间只播一段，
 * 控件随播放显示缓冲中/播放中/停止
 */
public class AudioPlayerManager implements XMediaPlayManager.IMediaPlayCallback {

	private static AudioPlayerManager instance;
	private final HashMap<String, BaseAudioView> views = new HashMap<String, BaseAudioView>();
	private String playingTag;
	private PraiseCallback progressListener;
	/** 正在播放的那段的标记与状态(没有播放时为空) */
	public final ArrayList<AudioState> playStates = new ArrayList<AudioState>();

	public static synchronized AudioPlayerManager getInstance() {
		if (instance == null) {
			instance = new AudioPlayerManager();
		}
		return instance;
	}

	/**
	 * 语音的标记：define|位置|地址
	 */
	public String getAudioTag(String url, String define, int position) {
		// For example, url a.mp3, define c and position 3 give c|3|a.mp3. The position keeps the
		// same clip shown in two rows apart.
		return define + "|" + position + "|" + url;
	}

	/**
	 * 把控件记在标记下(它原来的标记作废)，正在播放的那段显示播放中
	 */
	public void bindAudioView(String tag, BaseAudioView view, AbsListView listView) {
		// Removes the view from any earlier tag first, so a recycled row view is updated only for
		// its new clip. values().remove drops only the first match, which is enough because a view
		// is kept under one tag.
		views.values().remove(view);
		views.put(tag, view);
		// A newly bound row shows state 2 only if it holds the current clip. A clip still in state
		// 1 shows as 0 until starPlay.
		view.setState(tag.equals(playingTag) ? 2 : 0);
	}

	/**
	 * 播放标记下的语音；再点正在播放的那段就停止
	 */
	public void play(String tag, String url) {
		// Compared before stopping the current clip, so a second tap on the clip that is playing
		// only stops it.
		boolean same = tag.equals(playingTag);
		XMediaPlayManager.getInstance().onStop();
		if (same) {
			return;
		}
		playingTag = tag;
		setState(1);
		XMediaPlayManager.getInstance().play(url, this);
	}

	public void setProgressListener(PraiseCallback listener) {
		progressListener = listener;
	}

	/**
	 * playStates holds at most one entry: the current tag with its state. It is emptied for state
	 * 0, and the view bound to that tag, if any, is updated too.
	 */
	private void setState(int state) {
		playStates.clear();
		if (playingTag != null && state != 0) {
			AudioState playing = new AudioState();
			playing.tag = playingTag;
			playing.state = state;
			playStates.add(playing);
		}
		BaseAudioView view = playingTag == null ? null : views.get(playingTag);
		if (view != null) {
			view.setState(state);
		}
	}

	@Override
	public void playProgress(int progress) {
		if (progressListener != null) {
			progressListener.onAudioProgress(progress);
		}
	}

	@Override
	public void starPlay() {
		setState(2);
	}

	@Override
	public void stopPlay() {
		// State 0 reaches the view before the tag is cleared, because setState needs the tag to
		// find that view.
		setState(0);
		playingTag = null;
	}
}
