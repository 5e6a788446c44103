/*
 * AudioPlayer passes 0 for start, completion and a failed prepare, and MediaPlayer's what code for
 * playback errors.
 */
package com.android.ccmt.img.lib.audio;

/** Told when the player starts, fails or finishes a sound; resId is the sound's number. */
public interface AudioListener {
	void onStart(int resId);

	void onError(int resId);

	void onComplete(int resId);
}
