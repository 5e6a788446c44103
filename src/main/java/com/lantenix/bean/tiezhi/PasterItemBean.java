/*
 * One sticker of a sticker grid, holding only the path or URL of its image.
 */
package com.lantenix.bean.tiezhi;

/**
 * A sticker of the sticker grid: its image url.
 */
public class PasterItemBean {
	private String imagePath;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
