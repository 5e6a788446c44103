/*
 * Groups one MD_UserMainInfo with a list of MD_PetInfo and a list of MD_UserMainContent.
 */
package com.lantenix.bean.user;

import com.lantenix.bean.BaseBean;

import java.util.List;

/**
 * 用户主页:请求返回的数据类
 *
 */
public class MD_UserMainData  extends BaseBean{

	/**
	 * These fields are package-private and start as null, so code in the same package can read or
	 * replace them without the accessors.
	 */
	MD_UserMainInfo user_info = null;
	List<MD_PetInfo> pet_info = null;		//宠物列表
	List<MD_UserMainContent> content = null;		//用户内容
	
	public List<MD_UserMainContent> getContent() {
		return content;
	}
	
	public List<MD_PetInfo> getPet_info() {
		return pet_info;
	}
	public MD_UserMainInfo getUser_info() {
		return user_info;
	}

	
	public void setContent(List<MD_UserMainContent> content) {
		this.content = content;
	}
	
	public void setPet_info(List<MD_PetInfo> pet_info) {
		this.pet_info = pet_info;
	}

	public void setUser_info(MD_UserMainInfo user_info) {
		this.user_info = user_info;
	}
	
}
