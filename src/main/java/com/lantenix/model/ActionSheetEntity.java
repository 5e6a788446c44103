/*
 * Plain holder for one action-sheet item. Both constructors start the item enabled with COLOR_BLUE
 * text, and the three-argument form also sets a tag.
 */
package com.lantenix.model;

public class ActionSheetEntity {

	public static final String COLOR_RED="#FD4A2E";
	public static final String COLOR_BLUE="#037BFF";
	public static final String COLOR_GRAY="#8F8F8F";
	
	public ActionSheetEntity(int id, String title) {
		super();
		this.id = id;
		this.title = title;
		textColor=COLOR_BLUE;
		isEnable=true;
	}
	
	public ActionSheetEntity(int id, String title,String tag) {
		this(id,title);
		this.tag=tag;
	}

	public int id;
	public String title;
	public String textColor;
	public boolean isEnable;
	public String tag;
}
