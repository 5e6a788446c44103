/*
 * Background job that converts the chosen WAV recording to AMR through the voice screen and
 * reports the outcome to that screen's processHandler.
 */
package com.android.ccmt.img.lib;

import com.android.ccmt.img.lib.views.ccaudio.CCAUDIO_ButtomAudio;

import java.io.IOException;

/**
 * 音频处理: turns the chosen voice (a WAV file) into AMR beside it, off the UI thread, and tells
 * the screen's processHandler: 0 done, 1 failed.
 */
public class AudioProcessTask implements Runnable {
	private CCAudioActivity activity;
	private String wavPath;
	private CCAUDIO_ButtomAudio buttomAudio;

	public AudioProcessTask(CCAudioActivity activity, String wavPath, String audioPath, CCAUDIO_ButtomAudio buttomAudio) {
		this.activity = activity;
		this.wavPath = wavPath;
		this.buttomAudio = buttomAudio;
	}

	@Override
	public void run() {
		try {
			// The AMR path is stored on the bottom audio view before message 0 is sent, so it is
			// already set when the handler runs.
			buttomAudio.audioPath = activity.convertWavToAmr(wavPath);
			activity.processHandler.sendEmptyMessage(0);
		} catch (IOException e) {
			e.printStackTrace();
			// On an IOException audioPath keeps its earlier value and message 1 is sent instead.
			activity.processHandler.sendEmptyMessage(1);
		}
	}
}
