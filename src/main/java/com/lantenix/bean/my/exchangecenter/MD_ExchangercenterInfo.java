/*
 * Groups a banner list, an MD_HeaderUserInfo, a list of LVMallBean entries and a top link's title
 * and target in one object. Unlike the entries it holds, it does not extend BaseBean. Fields start
 * as null, and setters keep the given references without copying.
 */
package com.lantenix.bean.my.exchangecenter;

import com.lantenix.bean.MD_Banner;

import java.util.ArrayList;

public class MD_ExchangercenterInfo{
	private ArrayList<MD_Banner> ads;
	private MD_HeaderUserInfo user_info;
	private ArrayList<LVMallBean> list;
	private String top_link_title;
	private String top_link_target;
	public ArrayList<MD_Banner> getAds() {
		return ads;
	}
	public ArrayList<LVMallBean> getList() {
		return list;
	}
	public String getTop_link_target() {
		return top_link_target;
	}
	public String getTop_link_title() {
		return top_link_title;
	}
	public MD_HeaderUserInfo getUser_info() {
		return user_info;
	}
	public void setAds(ArrayList<MD_Banner> ads) {
		this.ads = ads;
	}
	public void setList(ArrayList<LVMallBean> list) {
		this.list = list;
	}
	public void setTop_link_target(String top_link_target) {
		this.top_link_target = top_link_target;
	}
	public void setTop_link_title(String top_link_title) {
		this.top_link_title = top_link_title;
	}
	public void setUser_info(MD_HeaderUserInfo user_info) {
		this.user_info = user_info;
	}
}
