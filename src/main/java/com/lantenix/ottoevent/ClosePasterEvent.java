/*
 * Event holding one sticker image path, set once at construction.
 */
package com.lantenix.ottoevent;

/**
 * A sticker chosen in the list: the path of its image.
 */
public class ClosePasterEvent {
	private String mPath;

	public ClosePasterEvent(String mPath) {
		this.mPath = mPath;
	}

	public String getmPath() {
		return mPath;
	}
}
