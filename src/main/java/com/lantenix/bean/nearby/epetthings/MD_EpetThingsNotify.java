/*
 * Pairs a des text with an on/off flag; des starts null and isOpen false until their setters run.
 */
package com.lantenix.bean.nearby.epetthings;

import com.lantenix.bean.BaseBean;

/**
 * 宠物圈签到提醒的选项
 * 
 * 
 */
public class MD_EpetThingsNotify extends BaseBean {

	private String des;
	private boolean isOpen;

	public String getDes() {
		return des;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setIsOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

}
