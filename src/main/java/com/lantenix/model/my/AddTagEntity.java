/*
 * Holds a tag's title, colour text and chosen flag; each constructor fills only some of them and
 * leaves the rest at their defaults.
 */
package com.lantenix.model.my;

public class AddTagEntity {
	public String title;
	public String rgb;
	public boolean isChoose;
	
	public AddTagEntity(){}
	
	/**
	 * Leaves isChoose false.
	 */
	public AddTagEntity(String title,String rgb){
		this.title=title;
		this.rgb=rgb;
	}
	
	/**
	 * Leaves rgb null.
	 */
	public AddTagEntity(String title,boolean isChoose){
		this.title=title;
		this.isChoose=isChoose;
	}
	
	
}
