/*
 * Process-wide player that releases any previous MediaPlayer before creating the next, so at most
 * one sound plays at a time. Completion and errors release the player and are forwarded to the
 * single registered listener.
 */
package com.android.ccmt.img.lib.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound file at a time and tells its listener when playback starts, fails or ends.
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	private static AudioPlayer instance;
	private MediaPlayer player;
	private AudioListener audioListener;

	/**
	 * Synchronized lazy creation, so concurrent first calls share one instance.
	 */
	public static synchronized AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		}
		return instance;
	}

	public void setAudioListener(AudioListener audioListener) {
		this.audioListener = audioListener;
	}

	public void play(String path) {
		// Releasing first cuts off the sound now playing, and no completion is reported for it.
		stop();
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		try {
			player.setDataSource(path);
			// prepare is synchronous, so play blocks the calling thread until the file is ready;
			// an unreadable path raises IOException.
			player.prepare();
			player.start();
			if (audioListener != null) {
				audioListener.onStart(0);
			}
		} catch (IOException e) {
			stop();
			if (audioListener != null) {
				audioListener.onError(0);
			}
		}
	}

	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stop();
		if (audioListener != null) {
			audioListener.onComplete(0);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		stop();
		if (audioListener != null) {
			audioListener.onError(what);
		}
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}
}
