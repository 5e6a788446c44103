/*
 * Groups one MD_Personal with five lists of MD_Attribute. Every field starts as null and is
 * replaced only through its setter.
 */
package com.lantenix.bean.user;

import java.util.ArrayList;

public class MD_PersonalInfo {
	private MD_Personal user_info;
	/**
	 * Named first_feed, while the matching field in MD_Personal is frist_feed, so the two are not
	 * linked by name.
	 */
	private ArrayList<MD_Attribute> first_feed;//:初次喂养宠物的情形
	private ArrayList<MD_Attribute> daypet;//:日常宠物用品
	private ArrayList<MD_Attribute> interest;//:兴趣爱好
	private ArrayList<MD_Attribute> emotion;//:情感归属
	private ArrayList<MD_Attribute> sextro;//:性格特征
	public ArrayList<MD_Attribute> getDaypet() {
		return daypet;
	}
	public ArrayList<MD_Attribute> getEmotion() {
		return emotion;
	}
	public ArrayList<MD_Attribute> getFirst_feed() {
		return first_feed;
	}
	public ArrayList<MD_Attribute> getInterest() {
		return interest;
	}
	public ArrayList<MD_Attribute> getSextro() {
		return sextro;
	}
	public MD_Personal getUser_info() {
		return user_info;
	}
	/**
	 * The setters store the list reference passed in, so a caller editing that list afterwards
	 * also changes what this object returns.
	 */
	public void setDaypet(ArrayList<MD_Attribute> daypet) {
		this.daypet = daypet;
	}
	public void setEmotion(ArrayList<MD_Attribute> emotion) {
		this.emotion = emotion;
	}
	public void setFirst_feed(ArrayList<MD_Attribute> first_feed) {
		this.first_feed = first_feed;
	}
	public void setInterest(ArrayList<MD_Attribute> interest) {
		this.interest = interest;
	}
	public void setSextro(ArrayList<MD_Attribute> sextro) {
		this.sextro = sextro;
	}
	public void setUser_info(MD_Personal user_info) {
		this.user_info = user_info;
	}
}
