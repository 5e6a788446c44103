/*
 * Filled through setPosition before posting; position reads 0 until it is set.
 */
package com.lantenix.ottoevent;

/**
 * A task reward received: the task's position.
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
