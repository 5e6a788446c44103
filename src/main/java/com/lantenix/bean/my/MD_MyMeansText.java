/*
 * Holds content and label strings with an int uid: the same uid and label shape as
 * MD_MyMeansHeader, but with content in place of avatar.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_MyMeansText extends BaseBean{

	private String content;
	private String lable;
	private int uid;
	public String getContent() {
		return content;
	}
	public String getLable() {
		return lable;
	}
	public int getUid() {
		return uid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
	
}
