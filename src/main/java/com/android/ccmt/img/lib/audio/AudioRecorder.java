/*
 * Microphone recorder. start launches a thread that reads 16 kHz 16-bit mono blocks into a
 * concurrent queue until stopRecording clears the flag, a read fails, or maxSeconds of samples are
 * collected. That thread reports each new whole second to the progress listener. stopRecording
 * waits up to a second and returns the live queue; clearData empties it between recordings.
 */
package com.android.ccmt.img.lib.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.AbstractQueue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Records 16-bit mono PCM from the microphone into a queue of sample blocks, telling its listener
 * each elapsed second, and stops by itself after maxSeconds.
 */
public class AudioRecorder {
	/**
	 * AudioGenerator writes its WAV at this rate, so the recording and the rendering agree on
	 * speed.
	 */
	public static final int SAMPLE_RATE = 16000;
	private int maxSeconds;
	/**
	 * Blocks accumulate across recordings until clearData is called.
	 */
	private ConcurrentLinkedQueue<short[]> queue = new ConcurrentLinkedQueue<short[]>();
	private ProgressListener progressListener;
	/**
	 * Volatile, so a stop from another thread is seen by the recording loop.
	 */
	private volatile boolean recording;
	private Thread thread;

	public AudioRecorder() {
		this(AudioMaterial.MAX_RECORD_SECONDS);
	}

	public AudioRecorder(int maxSeconds) {
		this.maxSeconds = maxSeconds;
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void start() {
		// The flag is set before the thread starts, so a stopRecording right after start still
		// ends the loop.
		recording = true;
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				record();
			}
		});
		thread.start();
	}

	private void record() {
		// Buffer size in bytes: at least the platform minimum and at least 100 ms, that is
		// 16000/10·2 = 3200. Each block holds half that many samples.
		int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10 * 2);
		AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		try {
			record.startRecording();
			long samples = 0;
			int seconds = 0;
			// Example: maxSeconds 15 stops at 240000 samples. The cap is checked before each read,
			// so the last block may take the total slightly past it.
			while (recording && samples < (long) maxSeconds * SAMPLE_RATE) {
				short[] block = new short[size / 2];
				int read = record.read(block, 0, block.length);
				// A zero or negative read, which includes AudioRecord's error codes, ends the
				// recording.
				if (read <= 0) {
					break;
				}
				// Short reads are copied into an exactly sized block so queued blocks carry no
				// trailing zeros.
				if (read < block.length) {
					short[] part = new short[read];
					System.arraycopy(block, 0, part, 0, read);
					block = part;
				}
				queue.add(block);
				samples += read;
				// Whole seconds come from the running sample count; with 1600-sample blocks the
				// listener fires once every ten blocks.
				if (samples / SAMPLE_RATE > seconds) {
					seconds = (int) (samples / SAMPLE_RATE);
					if (progressListener != null) {
						progressListener.onProgress(seconds);
					}
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} finally {
			// Clears the flag and releases the AudioRecord however the loop ended.
			recording = false;
			record.release();
		}
	}

	/** Stops recording and returns what was recorded. */
	public AbstractQueue<short[]> stopRecording() {
		recording = false;
		if (thread != null) {
			try {
				// Waits at most one second; if the thread is still running, the returned queue may
				// still grow.
				thread.join(1000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag for the caller.
				Thread.currentThread().interrupt();
			}
		}
		return queue;
	}

	public void clearData() {
		queue.clear();
	}
}
