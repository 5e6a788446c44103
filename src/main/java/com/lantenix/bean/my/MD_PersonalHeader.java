/*
 * Holds a label and a path string, both stored and returned exactly as given.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_PersonalHeader extends BaseBean {
	private String lable;
	private String path;
	public String getLable() {
		return lable;
	}
	public String getPath() {
		return path;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setPath(String path) {
		this.path = path;
	}
	
	
}
