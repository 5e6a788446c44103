package com.lantenix.view.lantenix;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import com.lantenix.view.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * "Hold to talk" button: records from the microphone while pressed; letting go hands the file
 * and its length in seconds to the IRecordFinish, unless the press was shorter than a second or
 * the finger slid off the button (which cancels).
 */
public class AudioView extends TextView {

	private static final long MIN_RECORD_MILLIS = 1000;

	private MediaRecorder mRecorder;
	private File mFile;
	private long mStartTime;
	private IRecordFinish mRecordFinish;

	public AudioView(Context context) {
		this(context, null);
	}

	public AudioView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setiRecordFinish(IRecordFinish recordFinish) {
		mRecordFinish = recordFinish;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startRecord();
			setPressed(true);
			break;
		case MotionEvent.ACTION_UP:
			setPressed(false);
			boolean inside = event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0
					&& event.getY() <= getHeight();
			stopRecord(inside);
			break;
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			stopRecord(false);
			break;
		default:
			break;
		}
		return true;
	}

	private void startRecord() {
		mFile = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".amr");
		mRecorder = new MediaRecorder();
		try {
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(mFile.getAbsolutePath());
			mRecorder.prepare();
			mRecorder.start();
			mStartTime = SystemClock.elapsedRealtime();
		} catch (IOException | RuntimeException e) {
			mRecorder.release();
			mRecorder = null;
		}
	}

	private void stopRecord(boolean keep) {
		if (mRecorder == null) {
			return;
		}
		long length = SystemClock.elapsedRealtime() - mStartTime;
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			keep = false;
		}
		mRecorder.release();
		mRecorder = null;
		if (keep && length >= MIN_RECORD_MILLIS && mRecordFinish != null) {
			mRecordFinish.recordFinish(mFile.getAbsolutePath(), String.valueOf(length / 1000));
		} else {
			mFile.delete();
		}
	}

	public interface IRecordFinish {
		void recordFinish(String audioFile, String audioTime);
	}
}
