/*
 * Bean for one timeline step, with its time text and title read and written through accessors.
 */
package com.lantenix.model.find.pk;

/**
 * A step of a PK's timeline: its time and title.
 */
public class Timeline {
	private String time;
	private String title;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
