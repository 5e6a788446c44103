/*
 * Bean holding the image of one medal, read and written through accessors.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

/**
 * A medal of a pet: the image shown in the pet's medal row.
 */
public class MedalEntity extends BaseEntity {
	private String image;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
