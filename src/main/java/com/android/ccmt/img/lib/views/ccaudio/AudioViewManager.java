/*
 * Plain int constants for a panel state; the values start at 1, so 0 lies outside this set.
 */
package com.android.ccmt.img.lib.views.ccaudio;

/**
 * States of the voice panel; 0 means nothing is recorded yet.
 */
public class AudioViewManager {
	public static final int AUDIO_STATE_FREE = 1;
	public static final int AUDIO_STATE_PLAY = 2;
	public static final int AUDIO_STATE_PAUSE = 3;
	public static final int AUDIO_STATE_RECORD = 4;
}
