/*
 * Holds a label string and an int type, which reads 0 until setType is called.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_InterestTop extends BaseBean {
	private String lable;
	private int type;
	public String getLable() {
		return lable;
	}
	public int getType() {
		return type;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
