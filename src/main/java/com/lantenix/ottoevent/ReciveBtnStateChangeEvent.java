/*
 * Wraps one int state, fixed at construction and read back through getState.
 */
package com.lantenix.ottoevent;

/**
 * The state of the goods box receive button.
 */
public class ReciveBtnStateChangeEvent {
	private int state;

	public ReciveBtnStateChangeEvent(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
