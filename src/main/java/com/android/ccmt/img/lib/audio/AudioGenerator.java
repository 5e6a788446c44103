/*
 * Voice effect renderer. generate joins the recorded blocks on the calling thread, then a new
 * thread resamples by 2^(pitch/12)·rate, stretches by that factor divided by tempo·rate, writes a
 * 16-bit mono WAV at the recorder's sample rate, and reports to the callback. A job counter lets a
 * later generate or cancel silence the result of an earlier one.
 */
package com.android.ccmt.img.lib.audio;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractQueue;

/**
 * 魔音: renders a recording with a voice effect into a WAV file off the UI thread. The pitch
 * (semitones) and rate change the sound by resampling; tempo and the resampling's change of
 * length are then undone or applied by overlap-adding windowed frames.
 */
public class AudioGenerator {
	/**
	 * Frame length in samples for stretch; output frames are written every half frame, 512 samples
	 * apart.
	 */
	private static final int FRAME = 1024;
	private String id;
	private Context context;
	private GenerateCallback callback;
	private String status = "";
	/**
	 * Raised by each generate and cancel; a rendering thread reports only if its number is still
	 * current. It is volatile so the rendering thread sees raises made on other threads.
	 */
	private volatile int job;

	public AudioGenerator(String id, Context context, GenerateCallback callback) {
		this.id = id;
		this.context = context;
		this.callback = callback;
	}

	/** The file a rendering named name is written to. */
	public String getOutputPath(String name) {
		// getExternalFilesDir returns null when external storage is unavailable, and internal
		// storage is used instead.
		File dir = context.getExternalFilesDir("audio");
		if (dir == null) {
			dir = new File(context.getFilesDir(), "audio");
		}
		dir.mkdirs();
		return new File(dir, name + ".wav").getAbsolutePath();
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/** Drops the rendering under way: its result is not reported. */
	public void cancel() {
		job++;
	}

	public void generate(final String sessionId, final String index, AbstractQueue<short[]> queue,
			final float tempo, final float pitch, final float rate) {
		// Taking a new job number here silences any rendering still running from an earlier call.
		final int myJob = ++job;
		int total = 0;
		for (short[] block : queue) {
			total += block.length;
		}
		// The blocks are copied into one array before the thread starts, so clearing the queue
		// afterwards does not affect this rendering.
		final short[] samples = new short[total];
		int pos = 0;
		for (short[] block : queue) {
			System.arraycopy(block, 0, samples, pos, block.length);
			pos += block.length;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String path = getOutputPath(index + sessionId);
				try {
					// Example for 萝莉 (pitch 7): shift is 2^(7/12) ≈ 1.498. Resampling cuts 16000
					// samples to 10678, and stretching by 1.498 brings them back to 15360 at the
					// higher pitch. For 花栗鼠 (rate 1.6), shift is 1.6 and the stretch factor is 1,
					// so the result stays short and high.
					float shift = (float) Math.pow(2, pitch / 12.0) * rate;
					short[] out = stretch(resample(samples, shift), shift / (tempo * rate));
					writeWav(path, out, AudioRecorder.SAMPLE_RATE);
					// A cancelled or superseded rendering still writes its file but does not
					// report.
					if (myJob == job) {
						callback.onFinished(sessionId, 0, status, path);
					}
				} catch (IOException e) {
					if (myJob == job) {
						callback.onFinished(sessionId, 1, e.getMessage(), path);
					}
				}
			}
		}).start();
	}

	/** Plays the samples factor times faster: shorter and higher for a factor above 1. */
	static short[] resample(short[] in, float factor) {
		// Linear interpolation: output sample i reads position i·factor between in[a] and in[b].
		// For example, with factor 1.5, i 3 reads 4.5, halfway between in[4] and in[5].
		int n = (int) (in.length / factor);
		short[] out = new short[n];
		for (int i = 0; i < n; i++) {
			float src = i * factor;
			int a = (int) src;
			// b is clamped to the last index so the final position never reads past the array; an
			// empty input gives an empty result.
			int b = Math.min(a + 1, in.length - 1);
			float f = src - a;
			out[i] = (short) (in[a] * (1 - f) + in[b] * f);
		}
		return out;
	}

	/** Makes the samples factor times as long without changing their pitch. */
	static short[] stretch(short[] in, float factor) {
		// Factors within 0.01 of 1, and inputs shorter than one frame, are returned unchanged.
		if (Math.abs(factor - 1f) < 0.01f || in.length < FRAME) {
			return in;
		}
		// Overlap-add reads frames every analysisHop samples and writes them every 512. Example:
		// factor 1.5 gives analysisHop 341, and 10000 input samples make 27 frames and 14336
		// output samples.
		int synthesisHop = FRAME / 2;
		int analysisHop = Math.max(1, (int) (synthesisHop / factor));
		int frames = (in.length - FRAME) / analysisHop + 1;
		float[] sum = new float[(frames - 1) * synthesisHop + FRAME];
		float[] weight = new float[sum.length];
		for (int k = 0; k < frames; k++) {
			for (int i = 0; i < FRAME; i++) {
				// Hann window. Dividing by the summed weights undoes the window's gain; positions
				// whose weight stays near zero, such as the very first sample, become 0.
				float w = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / FRAME));
				sum[k * synthesisHop + i] += in[k * analysisHop + i] * w;
				weight[k * synthesisHop + i] += w;
			}
		}
		short[] out = new short[sum.length];
		for (int i = 0; i < out.length; i++) {
			float v = weight[i] > 0.01f ? sum[i] / weight[i] : 0;
			// The value is clamped to the 16-bit range before the cast so loud overlaps cannot
			// wrap around.
			out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
		}
		return out;
	}

	/**
	 * 44-byte PCM WAV header with little-endian fields: the RIFF size is 36 plus the data size,
	 * format 1, one channel, byte rate sampleRate·2 and block align 2. Example: 16000 samples give
	 * 32000 data bytes and a RIFF size of 32036.
	 */
	static void writeWav(String path, short[] samples, int sampleRate) throws IOException {
		int dataSize = samples.length * 2;
		byte[] data = new byte[44 + dataSize];
		System.arraycopy("RIFF".getBytes("US-ASCII"), 0, data, 0, 4);
		putInt(data, 4, 36 + dataSize);
		System.arraycopy("WAVEfmt ".getBytes("US-ASCII"), 0, data, 8, 8);
		putInt(data, 16, 16);
		putShort(data, 20, 1);
		putShort(data, 22, 1);
		putInt(data, 24, sampleRate);
		putInt(data, 28, sampleRate * 2);
		putShort(data, 32, 2);
		putShort(data, 34, 16);
		System.arraycopy("data".getBytes("US-ASCII"), 0, data, 36, 4);
		putInt(data, 40, dataSize);
		for (int i = 0; i < samples.length; i++) {
			putShort(data, 44 + i * 2, samples[i]);
		}
		FileOutputStream out = new FileOutputStream(path);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	private static void putInt(byte[] b, int off, int v) {
		putShort(b, off, v);
		putShort(b, off + 2, v >> 16);
	}

	private static void putShort(byte[] b, int off, int v) {
		// Low byte, then high byte; bits of v above 16 are dropped by the byte casts.
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >> 8);
	}
}
