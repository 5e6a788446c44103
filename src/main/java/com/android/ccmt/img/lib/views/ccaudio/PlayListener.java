package com.android.ccmt.img.lib.views.ccaudio;

import com.android.ccmt.img.lib.model.AudioItem;

/** Told when the sound of a chosen item has finished or failed. */
public interface PlayListener {
	void onPlayError(AudioItem item);

	void onPlayComplete(AudioItem item);
}
