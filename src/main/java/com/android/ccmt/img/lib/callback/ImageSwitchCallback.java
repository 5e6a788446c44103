package com.android.ccmt.img.lib.callback;

import com.android.ccmt.img.lib.model.AudioItem;
import com.android.ccmt.img.lib.views.ccaudio.PlayListener;

/** Told when the user picks another scene item, to show it and play its sound. */
public interface ImageSwitchCallback {
	void onImgSwitch(int position, AudioItem item, PlayListener listener);
}
