/*
 * Filled through setters before posting; until setType and setId run, type reads 0 (which means
 * applied) and id reads null.
 */
package com.lantenix.ottoevent;

/**
 * A sign-up for a plan changed: type (0 applied, 1 signed up) and the application id.
 */
public class PlansChangeStatusEvent {
	private int type;
	private String id;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
