/*
 * Bean for one banner advert, filled and read only through its setters and getters.
 */
package com.lantenix.model;

/**
 * An advert of a banner: its image, the image size ("WxH") and the target it opens.
 */
public class GGEntity {
	private String image;
	/**
	 * Kept as the raw text; nothing here splits it into width and height.
	 */
	private String size;
	private String target;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
