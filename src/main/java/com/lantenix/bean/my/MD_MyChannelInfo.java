/*
 * Collects channel_id, title, s_icon, type, count, activity_type and a list of MD_MyChannelPhoto,
 * each behind a plain getter and setter.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

public class MD_MyChannelInfo extends BaseBean {

	private String channel_id;
	/**
	 * count is a String, so a caller that compares or adds counts must parse it first.
	 */
	private String count;
	/**
	 * Held by reference: getPhotos returns the stored list itself, so edits made through it change
	 * this object.
	 */
	private ArrayList<MD_MyChannelPhoto> photos;
	private String s_icon;
	private String title;
	private String type;
	/**
	 * activity_type is an int that reads 0 until set, whereas the similar type field is a String.
	 */
	private int  activity_type;
	
	public int getActivity_type() {
		return activity_type;
	}
	public String getChannel_id() {
		return channel_id;
	}
	public String getCount() {
		return count;
	}
	public ArrayList<MD_MyChannelPhoto> getPhotos() {
		return photos;
	}
	public String getS_icon() {
		return s_icon;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public void setActivity_type(int activity_type) {
		this.activity_type = activity_type;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setPhotos(ArrayList<MD_MyChannelPhoto> photos) {
		this.photos = photos;
	}
	public void setS_icon(String s_icon) {
		this.s_icon = s_icon;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
}
