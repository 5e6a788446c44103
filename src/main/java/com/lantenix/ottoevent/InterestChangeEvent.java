/*
 * A mutable holder that is filled through setters before it is posted; each field keeps Java's
 * default (0 or null) until its setter runs, so a subscriber reading an unset position gets 0.
 */
package com.lantenix.ottoevent;

import com.lantenix.bean.user.MD_Attribute;

/**
 * An interest moved between the chosen and the other list: list type, the interest and its position.
 */
public class InterestChangeEvent {
	private int type;
	private MD_Attribute attribute;
	private int position;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public MD_Attribute getAttribute() {
		return attribute;
	}

	public void setAttribute(MD_Attribute attribute) {
		this.attribute = attribute;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
