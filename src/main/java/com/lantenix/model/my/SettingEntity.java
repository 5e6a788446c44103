/*
 * Holds one settings row's title, description and two display flags, as public fields.
 */
package com.lantenix.model.my;

public class SettingEntity {
	public String title;
	public String describe;
	public boolean isNew;
	public boolean isHasDescribe;
	
	public SettingEntity(){}
	
	/**
	 * Parameters come in the order title, describe, isNew, isHasDescribe.
	 */
	public SettingEntity(String title,String describe,boolean isNew,boolean isHasDescribe){
		this.title=title;
		this.describe=describe;
		this.isHasDescribe=isHasDescribe;
		this.isNew=isNew;
	}
}
