/*
 * Wraps the index of the chosen voice effect, fixed at construction and read back by subscribers.
 */
package com.lantenix.ottoevent;

/**
 * The voice effect chosen: its position.
 */
public class MagicAudioEvent {
	private int magicPosition;

	public MagicAudioEvent(int magicPosition) {
		this.magicPosition = magicPosition;
	}

	public int getMagicPosition() {
		return magicPosition;
	}
}
