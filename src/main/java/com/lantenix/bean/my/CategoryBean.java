/*
 * Carries three string values, ptid, ptkey and ptname, each with a plain getter and setter;
 * nothing is checked, so any field stays null until it is set.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class CategoryBean extends BaseBean {
	
	private String ptid;
	private String ptkey;
	private String ptname;
	public String getPtid() {
		return ptid;
	}
	public String getPtkey() {
		return ptkey;
	}
	public String getPtname() {
		return ptname;
	}
	public void setPtid(String ptid) {
		this.ptid = ptid;
	}
	public void setPtkey(String ptkey) {
		this.ptkey = ptkey;
	}
	public void setPtname(String ptname) {
		this.ptname = ptname;
	}
	
	
}
