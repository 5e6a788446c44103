/*
 * Wraps one image path, fixed at construction and returned as is by getmPath.
 */
package com.lantenix.ottoevent;

/**
 * A sticker chosen for the editor: the path of its image.
 */
public class PasterSelectEvent {
	private String mPath;

	public PasterSelectEvent(String mPath) {
		this.mPath = mPath;
	}

	public String getmPath() {
		return mPath;
	}
}
