/*
 * Holds two strings, info and time, through plain accessors. Because time is text, sorting by it
 * compares characters, not moments.
 */
package com.lantenix.bean.my;

/**
 * One step of a parcel's delivery: what happened and when.
 */
public class MD_LogicticsNode {
	private String info;
	private String time;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
