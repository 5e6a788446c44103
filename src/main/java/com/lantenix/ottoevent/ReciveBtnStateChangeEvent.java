package com.lantenix.ottoevent;

/**
 * Tells the goods box whether its receive button shows: state 0 hides it, any other value shows it.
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
