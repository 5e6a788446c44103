package com.lantenix.model.story;

import com.lantenix.model.BaseEntity;

/**
 * One segment of a story. type is an int whose values are interpreted elsewhere, and content,
 * photo and photo_des may each be null for a given segment.
 */
public class StoryEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Fields are public and also have accessors; both paths reach the same storage.
	 */
	public String acttime;

	public String content;

	/* 照片高度 */
	public int height;

	/**
	 * width and height default to 0 when the server omits them, so code computing an aspect ratio
	 * must guard against dividing by zero.
	 */
	public String photo;

	public String photo_des;

	public int type;

	/* 照片宽度 */
	public int width;

	/**
	 * @return the acttime
	 */
	public String getActtime() {
		return acttime;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * @return the photo
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * @return the photo_des
	 */
	public String getPhoto_des() {
		return photo_des;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * @param acttime
	 *            the acttime to set
	 */
	public void setActtime(String acttime) {
		this.acttime = acttime;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @param photo
	 *            the photo to set
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * @param photo_des
	 *            the photo_des to set
	 */
	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

}
