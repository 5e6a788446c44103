/*
 * Describes one image folder by its name, its path and the photos in it.
 */
package com.lantenix.model;

import com.lantenix.model.my.PhotoChoose;

import java.util.ArrayList;

public class ImageDirectoryEntity extends BaseEntity {

	private String directoyName;
	private String dicPath;
	/**
	 * Starts empty, so callers can add photos before any call to setImageList.
	 */
	private ArrayList<PhotoChoose> imageList = new ArrayList<PhotoChoose>();
	
	public String getDicPath() {
		return dicPath;
	}
	public String getDirectoyName() {
		return directoyName;
	}
	public ArrayList<PhotoChoose> getImageList() {
		return imageList;
	}
	public void setDicPath(String dicPath) {
		this.dicPath = dicPath;
	}
	public void setDirectoyName(String directoyName) {
		this.directoyName = directoyName;
	}
	/**
	 * Replaces the list reference outright, and passing null makes getImageList return null.
	 */
	public void setImageList(ArrayList<PhotoChoose> imageList) {
		this.imageList = imageList;
	}
	
}
