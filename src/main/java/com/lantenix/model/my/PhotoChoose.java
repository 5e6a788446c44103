/*
 * Holds a photo's description, path and chosen flag on BaseEntity, as public fields with matching
 * accessors.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

public class PhotoChoose extends BaseEntity {

	public String photo_des;
	public String path;

	/**
	 * Starts false; the field and setChoose write the same value.
	 */
	public boolean isChoose;

	public String getPath() {
		return path;
	}

	public String getPhoto_des() {
		return photo_des;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}
}
