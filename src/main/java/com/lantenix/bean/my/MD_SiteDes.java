/*
 * Holds des, lable and type strings, the same three string fields as MD_PersonalBaisc but without
 * its isPet flag.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_SiteDes extends BaseBean {
	private String des;
	private String lable;
	private String type;
	
	
	
	public String getDes() {
		return des;
	}
	public String getLable() {
		return lable;
	}
	public String getType() {
		return type;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	
}
