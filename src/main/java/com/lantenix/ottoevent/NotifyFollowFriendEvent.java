/*
 * Pairs a follow state with a row index; both are fixed at construction, so each change needs a
 * new event.
 */
package com.lantenix.ottoevent;

/**
 * The new follow state of the notice at the position.
 */
public class NotifyFollowFriendEvent {
	private int rlstatus;
	private int position;

	public NotifyFollowFriendEvent(int rlstatus, int position) {
		this.rlstatus = rlstatus;
		this.position = position;
	}

	public int getRlstatus() {
		return rlstatus;
	}

	public int getPosition() {
		return position;
	}
}
