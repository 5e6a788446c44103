/*
 * Click event with no setters. Both constructors set position, so callers that need the cell type
 * must use the two-argument form.
 */
package com.lantenix.ottoevent;

/**
 * A click on a comment row: the cell type (0 when not given) and its position in the list.
 */
public class CommentOnItemClickEvent {
	private int type;
	private int position;

	public CommentOnItemClickEvent(int position) {
		this.position = position;
	}

	public CommentOnItemClickEvent(int type, int position) {
		this.type = type;
		this.position = position;
	}

	public int getType() {
		return type;
	}

	public int getPosition() {
		return position;
	}
}
