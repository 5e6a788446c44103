/*
 * A sticker category: id and type both carry the category's index, and lable holds the name shown
 * for it.
 */
package com.lantenix.bean.tiezhi;

/**
 * A sticker category: its index (as id and type) and label.
 */
public class PasterTypeBean {
	private int id;
	private int type;
	private String lable;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getLable() {
		return lable;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}
}
