/*
 * Pairs a label with an int status, which reads 0 until setStatus is called.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_SiteSwitch extends BaseBean {

	private String lable;
	private int status;
	public String getLable() {
		return lable;
	}
	public int getStatus() {
		return status;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
}
