/*
 * ListenerRegistry calls onSxtVisibilityChanged at each startPreview and onPhotoCaptured after a
 * photo file is written.
 */
package com.android.ccmt.img.lib.control;

/** The camera screen registered with ListenerRegistry: told of a saved photo and of whether the camera can be switched. */
public interface RegistryListener {
	void onPhotoCaptured(String url);

	void onSxtVisibilityChanged(boolean visible);
}
