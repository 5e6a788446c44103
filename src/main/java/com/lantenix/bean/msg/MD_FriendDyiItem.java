/*
 * Joins one user-info part and one event-info part of a friend activity. Both start null and are
 * set on their own, so a reader must handle either one being absent.
 */
package com.lantenix.bean.msg;

/**
 * 朋友动态model
 *
 */
public class MD_FriendDyiItem{
	private MD_FriendDyiUserInfo user_info;
	private MD_FriendDyiEventInfo event_info;
	
	public MD_FriendDyiEventInfo getEvent_info() {
		return event_info;
	}
	public MD_FriendDyiUserInfo getUser_info() {
		return user_info;
	}
	public void setEvent_info(MD_FriendDyiEventInfo event_info) {
		this.event_info = event_info;
	}
	public void setUser_info(MD_FriendDyiUserInfo user_info) {
		this.user_info = user_info;
	}
}
