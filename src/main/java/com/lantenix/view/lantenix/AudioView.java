/*
 * Records AMR audio into a fresh cache file between press and release. It keeps the file only when
 * the finger lifts inside the view after at least a second, then stores the path and whole seconds
 * and reports them; otherwise the file is deleted. switchMagicAudio replays the kept file through
 * a new MediaPlayer at one of five pitches.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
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
	/** Pitch of each voice effect, in the order of VoiceEffect.getAudioDatas(). */
	private static final float[] MAGIC_PITCH = {1f, 1.6f, 0.8f, 0.55f, 1.25f};

	/** The kept recording: its length in seconds and its file. */
	public int amrTime;
	public String amrPath;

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
			// Lifting outside the view's bounds counts as a cancel.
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
		// A new file for every press, named by the current time.
		mFile = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".amr");
		mRecorder = new MediaRecorder();
		try {
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(mFile.getAbsolutePath());
			mRecorder.prepare();
			mRecorder.start();
			// Set only after start succeeds; on failure the recorder is released and nulled, so
			// the lift does nothing.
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
		// Measured before stop, so the time the stop call takes is not counted.
		long length = SystemClock.elapsedRealtime() - mStartTime;
		try {
			mRecorder.stop();
		} catch (RuntimeException e) {
			// stop throws when no valid audio was captured; the file is then thrown away.
			keep = false;
		}
		mRecorder.release();
		mRecorder = null;
		// E.g. 2700 ms gives amrTime 2, since the division drops the fraction; 900 ms deletes the
		// file and leaves the previous amrPath and amrTime in place.
		if (keep && length >= MIN_RECORD_MILLIS) {
			amrPath = mFile.getAbsolutePath();
			amrTime = (int) (length / 1000);
			if (mRecordFinish != null) {
				mRecordFinish.recordFinish(amrPath, String.valueOf(amrTime));
			}
		} else {
			mFile.delete();
		}
	}

	/** Shows the kept recording's length. */
	public void showData() {
		// Whole seconds followed by a double-prime mark, e.g. 2″.
		setText(amrTime + "\u2033");
	}

	/** Plays the kept recording in the voice effect at that position of the magic-voice list. */
	public void switchMagicAudio(int position) {
		// Does nothing before any recording is kept, or for a position outside the five pitches.
		if (amrPath == null || position < 0 || position >= MAGIC_PITCH.length) {
			return;
		}
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(amrPath);
			player.prepare();
			// E.g. position 1 plays at pitch 1.6.
			player.setPlaybackParams(new PlaybackParams().setPitch(MAGIC_PITCH[position]));
			// No field holds the player, so it frees itself when playback ends; on errors it is
			// released at once.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		} catch (IOException | RuntimeException e) {
			player.release();
		}
	}

	public interface IRecordFinish {
		void recordFinish(String audioFile, String audioTime);
	}
}
