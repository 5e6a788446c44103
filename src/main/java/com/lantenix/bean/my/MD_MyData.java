/*
 * Aggregates nested lists of MD_MyMenu, a list of MD_PetInfo, an MD_IsSign and an MD_UserMainInfo,
 * each behind a plain getter and setter.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.bean.user.MD_UserMainInfo;

import java.util.ArrayList;

public class MD_MyData extends BaseBean {
	
	/**
	 * A list of lists in which each inner ArrayList is a separate group of MD_MyMenu items; both
	 * levels are stored by reference, so changes made through getContent reach this object.
	 */
	private ArrayList<ArrayList<MD_MyMenu>> content;
	
	private ArrayList<MD_PetInfo> pet_info;
	
	private MD_IsSign sign;
	
	private MD_UserMainInfo user_info;
	
	public ArrayList<ArrayList<MD_MyMenu>> getContent() {
		return content;
	}
	public ArrayList<MD_PetInfo>  getPet_info() {
		return pet_info;
	}
	public MD_IsSign getSign() {
		return sign;
	}
	public MD_UserMainInfo getUser_info() {
		return user_info;
	}
	public void setContent(ArrayList<ArrayList<MD_MyMenu>> content) {
		this.content = content;
	}
	public void setPet_info(ArrayList<MD_PetInfo> pet_info) {
		this.pet_info = pet_info;
	}
	public void setSign(MD_IsSign sign) {
		this.sign = sign;
	}
	public void setUser_info(MD_UserMainInfo user_info) {
		this.user_info = user_info;
	}
	
}
