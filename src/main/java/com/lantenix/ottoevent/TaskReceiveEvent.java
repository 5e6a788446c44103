package com.lantenix.ottoevent;

/**
 * Posted after a task is claimed; position is the row of the claimed task in the list.
 */
public class TaskReceiveEvent {

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
