/*
 * Holds a label, an int type and an int resId through plain accessors, none of them checked.
 */
package com.lantenix.bean.story;

/**
 * An option of an editing bottom bar: its text, type (its index) and icon.
 */
public class MD_BottonBarBean {
	private String text;
	private int type;
	/**
	 * An int that is 0 when unset, so a caller should check it before use.
	 */
	private int resId;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}
}
