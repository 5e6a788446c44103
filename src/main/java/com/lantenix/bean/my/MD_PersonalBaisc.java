/*
 * Holds des, lable and type strings plus a boolean flag read through isPet and written through
 * setIsPet.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_PersonalBaisc extends BaseBean {
	private String des;
	private String lable;
	private String type;
	/**
	 * Starts false, so an instance on which setIsPet is never called reports false from isPet.
	 */
	private boolean isPet = false;
	
	
	public String getDes() {
		return des;
	}
	public String getLable() {
		return lable;
	}
	public String getType() {
		return type;
	}
	
	public boolean isPet() {
		return isPet;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setIsPet(boolean isPet) {
		this.isPet = isPet;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setType(String type) {
		this.type = type;
	}
}
