/*
 * Carries one entry of the list held by MD_ExchangercenterInfo: plain string fields plus a nested
 * list of MallInfoBean entries, read and written only through paired getters and setters with no
 * checks or conversion. No field is initialised, so every getter returns null until its setter
 * runs. Numeric-looking values such as price and left_num stay strings, so the caller must parse
 * them before any arithmetic or comparison.
 */
package com.lantenix.bean.my.exchangecenter;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

public class LVMallBean extends BaseBean {

	/**
	 * Stored by reference: setInfo keeps the caller's list, so later changes to that list show
	 * through getInfo.
	 */
	private ArrayList<MallInfoBean> info;
	private String sgid;
	private String title;
	private String photo;
	private String gutoumoney;
	private String typeName;
	private String goods_level;
	private String level_icon;
	private String target;
	private String price;
	/**
	 * Kept as text; an empty or non-numeric value is not rejected here.
	 */
	private String left_num;
	private String user_level;

	public String getGoods_level() {
		return goods_level;
	}

	public String getGutoumoney() {
		return gutoumoney;
	}

	public ArrayList<MallInfoBean> getInfo() {
		return info;
	}

	public String getLeft_num() {
		return left_num;
	}

	public String getLevel_icon() {
		return level_icon;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getSgid() {
		return sgid;
	}

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getUser_level() {
		return user_level;
	}

	public void setGoods_level(String goods_level) {
		this.goods_level = goods_level;
	}

	public void setGutoumoney(String gutoumoney) {
		this.gutoumoney = gutoumoney;
	}

	public void setInfo(ArrayList<MallInfoBean> info) {
		this.info = info;
	}

	public void setLeft_num(String left_num) {
		this.left_num = left_num;
	}

	public void setLevel_icon(String level_icon) {
		this.level_icon = level_icon;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSgid(String sgid) {
		this.sgid = sgid;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

}
