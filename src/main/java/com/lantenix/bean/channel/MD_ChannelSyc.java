/*
 * Pairs a string title with an int type through plain accessors; the type starts at 0 when it is
 * never set.
 */
package com.lantenix.bean.channel;

/**
 * The sync group of a channel: the group title and type (its header id).
 */
public class MD_ChannelSyc {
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
