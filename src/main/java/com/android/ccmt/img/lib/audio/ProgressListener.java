/*
 * AudioRecorder calls it from its recording thread, once per new whole second.
 */
package com.android.ccmt.img.lib.audio;

/** Told how many seconds a recording has run. */
public interface ProgressListener {
	void onProgress(int value);
}
