/*
 * Holds one pet event entry as plain mutable state: text fields, two counts and an optional photo
 * list, each read and written through a matching getter and setter with no checks or conversion.
 * Strings start empty and the comment count starts at zero, but the photo list starts null, so a
 * reader must handle both a null list and an empty one.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Photo;

import java.util.ArrayList;

/**
 * 宠物圈--->宠物的事件
 * 
 * 
 */
public class MD_NearbyPetThingEventInfo extends BaseBean {

	private String type = "";
	private String content = "";
	private String photo_des = "";

	private String target = "";
	private String nearevent_id = "";
	/**
	 * Kept as a String while comment_num is an int, so callers must parse this count before
	 * comparing or adding the two.
	 */
	private String zan_num = "";
	private int comment_num = 0;
	private String content_format = "";
	
	/**
	 * The getter returns this same list object, so changes made through it alter this entry too.
	 */
	private ArrayList<MD_Photo> photo = null;

	public int getComment_num() {
		return comment_num;
	}

	public String getContent() {
		return content;
	}

	public String getContent_format() {
		return content_format;
	}

	public String getNearevent_id() {
		return nearevent_id;
	}

	public ArrayList<MD_Photo> getPhoto() {
		return photo;
	}

	public String getPhoto_des() {
		return photo_des;
	}

	public String getTarget() {
		return target;
	}

	public String getType() {
		return type;
	}

	public String getZan_num() {
		return zan_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContent_format(String content_format) {
		this.content_format = content_format;
	}

	public void setNearevent_id(String nearevent_id) {
		this.nearevent_id = nearevent_id;
	}

	/**
	 * Stores the given reference as is; passing null is accepted and puts the field back to its
	 * starting state.
	 */
	public void setPhoto(ArrayList<MD_Photo> photo) {
		this.photo = photo;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setZan_num(String zan_num) {
		this.zan_num = zan_num;
	}

}
