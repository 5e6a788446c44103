/*
 * Stores one reply as a flat bean: identifiers, text or audio content, and sender and receiver as
 * nickname plus numeric uid pairs. Getters and setters read or replace each field without
 * validation.
 */
package com.lantenix.bean.comments;

import com.lantenix.bean.BaseBean;

public class MD_Reply extends BaseBean{

	private String reply_id;//回复id
	private String content;//回复内容
	private String ppid;
	private String comment_id;//评论id
	private String group_order;
	/**
	 * comment_type is a String while type is an int; they are separate fields and neither is
	 * derived from the other.
	 */
	private String comment_type;//评论类型
	/**
	 * type, from_uid and to_uid are ints, so they read 0 until set, while every String field reads
	 * null; an unset uid cannot be told apart from a real 0.
	 */
	private int type;
	private String audio;
	private String audio_time;
	private String pcid;
	private String from_nickname;
	/**
	 * from_nickname and to_nickname pair with from_uid and to_uid, but each setter updates only
	 * its own field, so changing the sender means setting both name and uid.
	 */
	private String to_nickname;
	private int from_uid;
	private int to_uid;
	public String getAudio() {
		return audio;
	}
	public String getAudio_time() {
		return audio_time;
	}
	public String getComment_id() {
		return comment_id;
	}
	public String getComment_type() {
		return comment_type;
	}
	public String getContent() {
		return content;
	}
	public String getFrom_nickname() {
		return from_nickname;
	}
	public int getFrom_uid() {
		return from_uid;
	}
	public String getGroup_order() {
		return group_order;
	}
	public String getPcid() {
		return pcid;
	}
	public String getPpid() {
		return ppid;
	}
	public String getReply_id() {
		return reply_id;
	}
	public String getTo_nickname() {
		return to_nickname;
	}
	public int getTo_uid() {
		return to_uid;
	}
	public int getType() {
		return type;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}
	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}
	public void setComment_type(String comment_type) {
		this.comment_type = comment_type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFrom_nickname(String from_nickname) {
		this.from_nickname = from_nickname;
	}
	public void setFrom_uid(int from_uid) {
		this.from_uid = from_uid;
	}
	public void setGroup_order(String group_order) {
		this.group_order = group_order;
	}
	public void setPcid(String pcid) {
		this.pcid = pcid;
	}
	public void setPpid(String ppid) {
		this.ppid = ppid;
	}
	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}
	public void setTo_nickname(String to_nickname) {
		this.to_nickname = to_nickname;
	}
	public void setTo_uid(int to_uid) {
		this.to_uid = to_uid;
	}
	public void setType(int type) {
		this.type = type;
	}
}
