/*
 * Press-and-hold recorder for voice comments: ACTION_DOWN starts a MediaRecorder writing AMR-NB
 * into a new cache file, ACTION_UP or ACTION_CANCEL stops it, and only ACTION_UP sends the file
 * through sendComment.
 */
package com.lantenix.activity.main;

import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/**
 * 按住说话：按下开始录音，松开停止并把这段语音作为评论发出；未登录先去登录
 */
class VoiceTouchListener implements View.OnTouchListener {
	MainDetailActivity activity;
	MediaRecorder recorder;
	File audioFile;

	VoiceTouchListener(MainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!activity.isUserLoggedIn()) {
				activity.showLoginPrompt(null);
				return false;
			}
			// The millisecond timestamp gives each recording its own name in the cache directory.
			audioFile = new File(activity.getCacheDir(), System.currentTimeMillis() + ".amr");
			recorder = new MediaRecorder();
			try {
				// MediaRecorder needs this order: source, output format, encoder, output file,
				// prepare, then start.
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(audioFile.getPath());
				recorder.prepare();
				recorder.start();
			} catch (Exception e) {
				e.printStackTrace();
				recorder.release();
				// A null recorder marks that nothing is recording, so the matching up event is
				// ignored.
				recorder = null;
			}
		} else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				&& recorder != null) {
			try {
				// stop throws when too little audio was captured; the file is then deleted and
				// nothing is sent.
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
				recorder.release();
				recorder = null;
				audioFile.delete();
				return true;
			}
			recorder.release();
			recorder = null;
			// A cancelled gesture stops the recording but sends nothing.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				activity.sendComment("", audioFile.getPath());
			}
		}
		return true;
	}
}
