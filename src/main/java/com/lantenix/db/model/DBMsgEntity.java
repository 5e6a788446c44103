/*
 * Holds per-user counts for the message page, keyed by a database id and the user's uid. It keeps
 * totals and unread counts for comment, dynamic, system and at, plus an unread zan count and an
 * overall message_unread count. Every counter is an int that defaults to 0 and is read and written
 * only through its getter and setter. Nothing here keeps the totals and the unread counts
 * consistent with each other.
 */
package com.lantenix.db.model;

import com.lantenix.model.BaseEntity;

public class DBMsgEntity extends BaseEntity {
	/**
	 *我的页面消息的总数
	 */
	private int message_unread;
	/**
	 * 评论的总数
	 */
    private int comment;
    /**
     * The at field returned here is declared further down; Java lets an instance method use a
     * field declared after it.
     */
    public int getAt() {
		return at;
	}

	public void setAt(int at) {
		this.at = at;
	}

	/**
     * 评论的未读总数
     */
    private int comment_unread;
    /**
     * 动态總數
     */
    private int  dynamic;
    /**
     * 動態的未读总数
     */
    private int dynamic_unread;
    /**
     *系统消息的全部总数
     */
    private int system;
    /**
     * at的总数
     */
    private int at;
    
    /**
     * As with getAt, the at_unread field is declared below this getter.
     */
    public int getAt_unread() {
		return at_unread;
	}

	public void setAt_unread(int at_unread) {
		this.at_unread = at_unread;
	}

	/**
     * 系统消息未读数
     */
	private int system_unread;
    /**
     * at的未读总数
     */
    private int at_unread;
    /**
     * 点赞消息未读
     */
    private int zan_unread;

	/***note:存数据库的唯一ID*/
	private int id;

	/***note:用户的uid*/
	private String uid;

	public int getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getMessage_unread() {
		return message_unread;
	}

	public void setMessage_unread(int message_unread) {
		this.message_unread = message_unread;
	}

	public int getComment() {
		return comment;
	}

	public void setComment(int comment) {
		this.comment = comment;
	}

	public int getComment_unread() {
		return comment_unread;
	}

	public void setComment_unread(int comment_unread) {
		this.comment_unread = comment_unread;
	}

	public int getDynamic() {
		return dynamic;
	}

	public void setDynamic(int dynamic) {
		this.dynamic = dynamic;
	}

	public int getDynamic_unread() {
		return dynamic_unread;
	}

	public void setDynamic_unread(int dynamic_unread) {
		this.dynamic_unread = dynamic_unread;
	}

	public int getSystem() {
		return system;
	}

	public void setSystem(int system) {
		this.system = system;
	}

	public int getSystem_unread() {
		return system_unread;
	}

	public void setSystem_unread(int system_unread) {
		this.system_unread = system_unread;
	}

	public int getZan_unread() {
		return zan_unread;
	}

	public void setZan_unread(int zan_unread) {
		this.zan_unread = zan_unread;
	}

}
