package com.lantenix.bean;

/**
 * The int fields default to 0 when unset. width and height of 0 give no usable size, so code that
 * scales by their ratio must check for that case.
 */
public class MD_StoryItem extends BaseBean {

	private String photo;
	private int width;
	private int height;
	private String content;
	private int type;
	private String photo_des;
	private String photo_des_format;
	/**
	 * The meaning of each number is not defined here.
	 */
	private int wearthType;// 穿戴方式
	/**
	 * Defaults to 0 when unset.
	 */
	private int index;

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
	 * @return the index
	 */
	public int getIndex() {
		return index;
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
	 * @return the photo_des_format
	 */
	public String getPhoto_des_format() {
		return photo_des_format;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the wearthType
	 */
	public int getWearthType() {
		return wearthType;
	}

	/**
	 * @return the width
	 */
	public int getWidth() {
		return width;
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
	 * @param index
	 *            the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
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
	 * @param photo_des_format
	 *            the photo_des_format to set
	 */
	public void setPhoto_des_format(String photo_des_format) {
		this.photo_des_format = photo_des_format;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @param wearthType
	 *            the wearthType to set
	 */
	public void setWearthType(int wearthType) {
		this.wearthType = wearthType;
	}

	/**
	 * @param width
	 *            the width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

}
