/*
 * Holds a title string and an int index through plain getters and setters; the title starts null,
 * the index starts at 0, and neither value is checked.
 */
package com.lantenix.bean;

/**
 * The title row of the recommended users and the list index it goes at.
 */
public class MD_RmdUsersHead extends BaseBean {
	private String title;
	private int index;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
