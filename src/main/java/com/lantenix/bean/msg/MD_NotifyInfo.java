/*
 * A notification item: a picture, title and content, an int type and string notice_type, a target
 * and user target, a time, a list of MD_NotifyButton entries, display text with a color string,
 * and two int fields. Getters and setters only move values with no parsing or checks; ints read 0
 * and references null until set.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

public class MD_NotifyInfo extends BaseBean{
	private String uid;
	private String pic;
	private String title;
	private String content;
	/**
	 * type and notice_type are separate fields of different kinds; setting one leaves the other
	 * unchanged.
	 */
	private int type;
	private String target;
	private String time;
	/**
	 * Returned without a copy; null until setButton runs.
	 */
	private ArrayList<MD_NotifyButton> button;
	private String show_text;
	/**
	 * Kept as text; nothing here parses or checks the color format.
	 */
	private String show_text_color;
	private String user_target;
	private String notice_type;
	/**
	 * An int here, whereas MD_FriendDyiUserInfo keeps a similar rlstatus as a String.
	 */
	private int rlstats;
	/**
	 * An int, 0 until set, while the other ids in this class are strings.
	 */
	private int obj_id;
	public ArrayList<MD_NotifyButton> getButton() {
		return button;
	}
	
	public String getContent() {
		return content;
	}
	
	public String getNotice_type() {
		return notice_type;
	}
	public int getObj_id() {
		return obj_id;
	}
	public String getPic() {
		return pic;
	}
	public int getRlstats() {
		return rlstats;
	}
	public String getShow_text() {
		return show_text;
	}
	public String getShow_text_color() {
		return show_text_color;
	}
	public String getTarget() {
		return target;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	public String getUser_target() {
		return user_target;
	}
	public void setButton(ArrayList<MD_NotifyButton> button) {
		this.button = button;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setNotice_type(String notice_type) {
		this.notice_type = notice_type;
	}
	public void setObj_id(int obj_id) {
		this.obj_id = obj_id;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setRlstats(int rlstats) {
		this.rlstats = rlstats;
	}
	public void setShow_text(String show_text) {
		this.show_text = show_text;
	}
	public void setShow_text_color(String show_text_color) {
		this.show_text_color = show_text_color;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUser_target(String user_target) {
		this.user_target = user_target;
	}
}
