package com.lantenix.ottoevent;

/**
 * A click on a channel member row: the row type and its position.
 */
public class ChanneOnItemClickEvent {
	private int type;
	private int position;

	public ChanneOnItemClickEvent(int type, int position) {
		this.type = type;
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}
