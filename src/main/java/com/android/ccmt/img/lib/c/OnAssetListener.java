/*
 * Lets AssetLoader reach an AssetManager; an Activity meets it through its inherited getAssets.
 */
package com.android.ccmt.img.lib.c;

import android.content.res.AssetManager;

/** The screen AssetLoader plays a scene sound for; the sound is read from its assets. */
public interface OnAssetListener {
	AssetManager getAssets();
}
