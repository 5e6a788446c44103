/*
 * Holds an avatar string, a label and an int uid; uid reads 0 until set, and no field is checked
 * when it is assigned.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_MyMeansHeader extends  BaseBean{
	private String avatar;
	private String lable;
	private int uid;
	public String getAvatar() {
		return avatar;
	}
	public String getLable() {
		return lable;
	}
	public int getUid() {
		return uid;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	
}
