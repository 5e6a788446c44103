/*
 * Carries one titled group of MD_RmdUserInfo entries with a note, a target string and two int
 * counters, all through plain getters and setters that do no checking.
 */
package com.lantenix.bean;

import java.util.ArrayList;

public class MD_RmdUsers extends BaseBean {

	private String title;
	private String note;
	private String target;
	private int count;
	private int index;
	/**
	 * Has no initializer, so it stays null until setList runs; getList returns this same list
	 * object, not a copy.
	 */
	private ArrayList<MD_RmdUserInfo> list;

	public int getCount() {
		return count;
	}

	public int getIndex() {
		return index;
	}

	public ArrayList<MD_RmdUserInfo> getList() {
		return list;
	}

	public String getNote() {
		return note;
	}

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setList(ArrayList<MD_RmdUserInfo> list) {
		this.list = list;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
