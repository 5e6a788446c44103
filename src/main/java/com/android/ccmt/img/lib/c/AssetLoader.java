/*
 * Process-wide asset sound player. load releases any sound in progress, opens the asset through
 * the listener's AssetManager and plays it; any exception is logged and leaves nothing playing.
 */
package com.android.ccmt.img.lib.c;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/** Plays the sound of the chosen camera scene from the assets, one at a time. */
public class AssetLoader {
	private static AssetLoader instance;
	private MediaPlayer player;

	public static synchronized AssetLoader getInstance() {
		if (instance == null) {
			instance = new AssetLoader();
		}
		return instance;
	}

	/** Stops any sound playing and plays the asset at path. */
	public void load(String path, OnAssetListener listener) {
		stop();
		try {
			// openFd works only for assets stored uncompressed in the APK; a compressed asset
			// throws, and the catch leaves nothing playing.
			AssetFileDescriptor fd = listener.getAssets().openFd(path);
			player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			// MediaPlayer lets the caller close the descriptor once setDataSource returns, so it
			// is closed before prepare.
			fd.close();
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
			stop();
		}
	}

	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
