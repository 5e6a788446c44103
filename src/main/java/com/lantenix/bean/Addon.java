/*
 * Plain data holder pairing an int tiezhi_id and an int type with two photo strings, photo and
 * photo_mb. Each field has a getter and setter, with no logic or checks.
 */
package com.lantenix.bean;

/**
 * 内置表情修饰
 */
public class Addon {

	private int tiezhi_id;

	private int type;

	private String photo;
	private String photo_mb;

	public String getPhoto() {
		return photo;
	}

	public String getPhoto_mb() {
		return photo_mb;
	}

	public int getTiezhi_id() {
		return tiezhi_id;
	}

	public int getType() {
		return type;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPhoto_mb(String photo_mb) {
		this.photo_mb = photo_mb;
	}

	public void setTiezhi_id(int tiezhi_id) {
		this.tiezhi_id = tiezhi_id;
	}

	public void setType(int type) {
		this.type = type;
	}

}
