/*
 * Holds one label, value and key triple on BaseEntity; nothing links the three or checks that any
 * is present.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

public class MoreEntity extends BaseEntity{
	
	private String lable;
	private String value;
	private String key;
	
	public String getKey() {
		return key;
	}
	public String getLable() {
		return lable;
	}
	public String getValue() {
		return value;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
