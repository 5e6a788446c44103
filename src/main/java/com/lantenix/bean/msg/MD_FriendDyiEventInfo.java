/*
 * Event half of a friend activity, held next to MD_FriendDyiUserInfo inside MD_FriendDyiItem. It
 * stores a target, a type, a photo list with its description, and content with a format string,
 * all as plain fields with no checks.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

public class MD_FriendDyiEventInfo extends BaseBean{
	private String target;
	private int type;
	private String photo_des;
	private ArrayList<MD_Picture> photo;
	private String content;
	/**
	 * Kept as a raw string; this class never converts it to or from the typed MD_ContentFormat
	 * bean.
	 */
	private String content_format;
	public String getContent() {
		return content;
	}
	public String getContent_format() {
		return content_format;
	}
	/**
	 * Returns the stored list itself, or null when it was never set.
	 */
	public ArrayList<MD_Picture> getPhoto() {
		return photo;
	}
	public String getPhoto_des() {
		return photo_des;
	}
	public String getTarget() {
		return target;
	}
	public int getType() {
		return type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setContent_format(String content_format) {
		this.content_format = content_format;
	}
	public void setPhoto(ArrayList<MD_Picture> photo) {
		this.photo = photo;
	}
	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
}
