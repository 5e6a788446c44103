/*
 * Holds a label and a type string, read and written without checks, and both null until set.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_SiteArrow extends BaseBean {

	private String lable;
	private String type;
	
	
	public String getLable() {
		return lable;
	}
	public String getType() {
		return type;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
