/*
 * One post in a channel subject list. It holds its time, id, photos, description in two forms,
 * location text, comment count, author, vote count, likers and replies. Each field is set and read
 * on its own with no checks. The three lists are stored and returned by reference, so changes made
 * through a getter's result change this item.
 */
package com.lantenix.bean.channel.subject;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.comments.MD_Reply;

import java.util.ArrayList;

public class MD_ChannelSubjectItem extends BaseBean {

	private String add_time;
	
	private ArrayList<MD_Reply> comments;
	
	/**
	 * Defaults to 0 when never set. It is an int, while zan next to it is a String.
	 */
	private int is_zan;
	
	private String list_id;
	
	private ArrayList<MD_Photo> photo;
	
	private String photo_address;
	
	private String photo_des;
	
	/**
	 * Kept apart from photo_des, and the two setters are independent, so nothing keeps the two in
	 * step when one is changed.
	 */
	private String photo_des_format;
	
	private String plnum;
	
	private MD_UserInfo  user_info;
	
	private String zan;
	
	/**
	 * 点赞人员列表
	 */
	private ArrayList<MD_Zan> zan_list;
	
	public MD_ChannelSubjectItem() {
		super();
	}

	public String getAdd_time() {
		return add_time;
	}

	/**
	 * Returns the stored reply list itself, or null if setComments was never called.
	 */
	public ArrayList<MD_Reply> getComments() {
		return comments;
	}

	public int getIs_zan() {
		return is_zan;
	}

	public String getList_id() {
		return list_id;
	}

	/**
	 * Returns the same photo list passed to setPhoto, not a copy.
	 */
	public ArrayList<MD_Photo> getPhoto() {
		return photo;
	}

	public String getPhoto_address() {
		return photo_address;
	}

	public String getPhoto_des() {
		return photo_des;
	}

	public String getPhoto_des_format() {
		return photo_des_format;
	}

	public String getPlnum() {
		return plnum;
	}

	public MD_UserInfo getUser_info() {
		return user_info;
	}

	public String getZan() {
		return zan;
	}

	public ArrayList<MD_Zan> getZan_list() {
		return zan_list;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setComments(ArrayList<MD_Reply> comments) {
		this.comments = comments;
	}

	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	public void setList_id(String list_id) {
		this.list_id = list_id;
	}

	public void setPhoto(ArrayList<MD_Photo> photo) {
		this.photo = photo;
	}

	public void setPhoto_address(String photo_address) {
		this.photo_address = photo_address;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	public void setPhoto_des_format(String photo_des_format) {
		this.photo_des_format = photo_des_format;
	}

	public void setPlnum(String plnum) {
		this.plnum = plnum;
	}

	public void setUser_info(MD_UserInfo user_info) {
		this.user_info = user_info;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

	public void setZan_list(ArrayList<MD_Zan> zan_list) {
		this.zan_list = zan_list;
	}

	
}
