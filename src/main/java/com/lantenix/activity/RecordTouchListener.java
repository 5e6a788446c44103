/*
 * Press-and-hold recorder. On touch down it records AMR-NB from the microphone into a cache-dir
 * file named by the current time, and starts a 200 ms polling loop through run(). On release or
 * cancel it stops the loop, stops and releases the MediaRecorder, and reports the file path
 * through onRecordFinish. The recorder field is null whenever no recording is active, and the
 * release branch checks that.
 */
package com.lantenix.activity;

import android.media.MediaRecorder;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/**
 * 按住录音：按下开始录 amr，录音时每 200 毫秒报一次分贝，松开停止并把文件名交给 onRecordFinish
 */
class RecordTouchListener implements View.OnTouchListener, Runnable {
	final RecordeTest activity;
	final Handler handler = new Handler();
	MediaRecorder recorder;
	File audioFile;

	RecordTouchListener(RecordeTest activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			audioFile = new File(activity.getCacheDir(), System.currentTimeMillis() + ".amr");
			recorder = new MediaRecorder();
			// If any setup step throws, the recorder is released and nulled. The later up event is
			// then ignored and no file is reported.
			try {
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				recorder.setOutputFile(audioFile.getPath());
				recorder.prepare();
				recorder.start();
				handler.postDelayed(this, 200);
			} catch (Exception e) {
				e.printStackTrace();
				recorder.release();
				recorder = null;
			}
		} else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				&& recorder != null) {
			// The polling callback is removed first, so run() stops touching the recorder that is
			// being released.
			handler.removeCallbacks(this);
			try {
				// stop throws when no valid audio was captured, for example after a very short
				// press. The catch lets the release below still happen.
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
			activity.onRecordFinish(audioFile.getPath());
		}
		// Returning true keeps the gesture, so the up or cancel event for this press is delivered
		// here.
		return true;
	}

	@Override
	public void run() {
		// getMaxAmplitude gives the peak since the previous call, and 20·log10 turns it into
		// decibels: 1000 gives 60 and 32767 gives 90. A value of 0 or 1 reports 0.
		int amplitude = recorder.getMaxAmplitude();
		activity.onVolumeChanged(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
		handler.postDelayed(this, 200);
	}
}
