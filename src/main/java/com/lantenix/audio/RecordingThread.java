/*
 * Captures microphone audio as 16-bit mono PCM at 8000 Hz on its own thread and adds each chunk it
 * reads to a queue supplied by the caller, as a new array trimmed to the samples actually read.
 * Each chunk also yields a rough volume figure, which goes to an optional listener. The loop ends
 * when stopRecording sets the flag or a read returns nothing.
 */
package com.lantenix.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.AbstractQueue;

public class RecordingThread extends Thread {
	private AudioRecord mRecord;

	private static int FREQUENCY = 8000;
	private static int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
	private static int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	private AbstractQueue<short[]> mLinked;
	/**
	 * Computed once, when the class loads, from the fixed format; it is used both as the
	 * recorder's buffer size and as the length of each short array passed to read.
	 */
	private static int bufferSize = AudioRecord.getMinBufferSize(FREQUENCY,
			CHANNEL, ENCODING);

	/**
	 * Set from another thread by stopRecording; the loop checks it only between reads.
	 */
	private boolean setToStopped = false;

	public RecordingThread(AbstractQueue<short[]> linked) {
		mLinked = linked;
		mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, FREQUENCY,
				CHANNEL, ENCODING, bufferSize);
	}

	@Override
	public void run() {
		// With a null queue or a recorder that failed to initialize, run returns at once without
		// recording.
		if (mLinked != null && mRecord.getState() == AudioRecord.STATE_INITIALIZED) {
			try {

				while (!setToStopped) {
					mRecord.startRecording();
					short[] buffer = new short[bufferSize];
					int readLength = mRecord.read(buffer, 0, buffer.length);
					if (0 < readLength) {
						// 以首个采样估算音量
						long v = buffer[0] * buffer[0];
						// Example: a first sample of 20000 gives v = 400,000,000; with readLength
						// 640 that is 625,000, then /10000 = 62, then >>1 = 31.
						int volume = Math.abs((int) (v / readLength / 10000)) >> 1;
						if (mListener != null) {
							mListener.onVolumeChange(volume);
						}
						// The copy holds exactly readLength samples, so the queue never sees
						// unused slots of buffer.
						short[] temp = new short[readLength];
						/*
						 * 想法：如果安全性要求不是很高。可以不需要新建temp数组，不断在原数组进行修改，如果队列进行入数组的时候，可以在外部进行深拷贝
						 */
						System.arraycopy(buffer, 0, temp, 0, readLength);
						mLinked.add(temp);
					} else {
						// A read of zero or a negative error code ends the thread here, not
						// through the release block below.
						return;
					}
				}
				// Reached only when the stop flag ends the loop.
				if (mRecord != null) {
					mRecord.release();
					mRecord = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (mRecord != null) {
					mRecord.stop();
				}
			}

		}
	}

	private OnVolumeChangeListener mListener;

	public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
		mListener = listener;
	}

	public void stopRecording() {
		setToStopped = true;
	}

	public interface OnVolumeChangeListener {
		public void onVolumeChange(int volume);
	}
}
