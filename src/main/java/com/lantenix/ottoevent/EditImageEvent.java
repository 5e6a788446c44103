/*
 * Event holding one grid position, fixed at construction and read back through its getter.
 */
package com.lantenix.ottoevent;

/**
 * A click on an image of the release grid: its position.
 */
public class EditImageEvent {
	private int mPosition;

	public EditImageEvent(int mPosition) {
		this.mPosition = mPosition;
	}

	public int getmPosition() {
		return mPosition;
	}
}
