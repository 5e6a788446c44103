/*
 * Gathers one screen's response: a title, a banner list, an item list, down_msg tips, a
 * select_info list and an organiser, each stored by plain accessors. Every list and the organiser
 * start null while the title starts empty, so callers must null-check each before iterating or
 * reading from it.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.nearby.MD_MyOrganizePlansTips;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOrganiser;

import java.util.ArrayList;

/**
 * 首页 会返回一个组织者的信息，也会返回一个附近组织者的顶部提示，type=nearby，
 * 
 * 
 */
public class MD_NearbyPlansMain extends BaseBean {

	private String title = "";
	private ArrayList<MD_Banner> ads = null;
	private ArrayList<MD_NearbyPlansMainItem> list = null;
	/**
	 * Holds MD_MyOrganizePlansTips items; the list is stored and returned as the same object.
	 */
	private ArrayList<MD_MyOrganizePlansTips> down_msg = null;
	private ArrayList<MD_NearbyPlansMainSelectInfo> select_info = null;
	/**
	 * A single object, not a list, and it stays null until setOrganiser is called.
	 */
	private MD_PlansOrganiser organiser = null;

	public ArrayList<MD_Banner> getAds() {
		return ads;
	}

	public ArrayList<MD_MyOrganizePlansTips> getDown_msg() {
		return down_msg;
	}

	public ArrayList<MD_NearbyPlansMainItem> getList() {
		return list;
	}

	public MD_PlansOrganiser getOrganiser() {
		return organiser;
	}

	public ArrayList<MD_NearbyPlansMainSelectInfo> getSelect_info() {
		return select_info;
	}

	public String getTitle() {
		return title;
	}

	public void setAds(ArrayList<MD_Banner> ads) {
		this.ads = ads;
	}

	public void setDown_msg(ArrayList<MD_MyOrganizePlansTips> down_msg) {
		this.down_msg = down_msg;
	}

	public void setList(ArrayList<MD_NearbyPlansMainItem> list) {
		this.list = list;
	}

	public void setOrganiser(MD_PlansOrganiser organiser) {
		this.organiser = organiser;
	}

	public void setSelect_info(ArrayList<MD_NearbyPlansMainSelectInfo> select_info) {
		this.select_info = select_info;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
