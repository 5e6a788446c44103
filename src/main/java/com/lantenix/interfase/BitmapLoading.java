/*
 * Callback interface with one method, implemented by whoever starts the bitmap download.
 */
package com.lantenix.interfase;

/**
 * Told when a bitmap download ends: the action it was for and the saved file's path (a negative
 * action on failure).
 */
public interface BitmapLoading {

	void loadingComplate(int action, String path);
}
