/*
 * Holds three strings through plain accessors with no checks; all start null.
 */
package com.lantenix.bean.channel;

/**
 * The prize of a past channel activity: title, image and price.
 */
public class MD_Mprize {
	private String title;
	private String image;
	/**
	 * The price is text, not a number, so it shows as sent and must be parsed before any sums.
	 */
	private String price;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
