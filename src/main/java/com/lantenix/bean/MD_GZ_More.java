/*
 * Plain bean for a "more" row: its title and an int type, which stays 0 until it is set.
 */
package com.lantenix.bean;

/**
 * The "more" row after a recommended list: its title and list type (1 users, 2 channels).
 */
public class MD_GZ_More extends BaseBean {
	private String title;
	private int type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
