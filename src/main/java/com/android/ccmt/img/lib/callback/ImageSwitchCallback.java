/*
 * Implementers receive both values as plain strings each time a scene item is picked.
 */
package com.android.ccmt.img.lib.callback;

/** Told when the user picks another scene item: its image path and the path of its sound. */
public interface ImageSwitchCallback {
	void onAssetSelected(String path, String pid);
}
