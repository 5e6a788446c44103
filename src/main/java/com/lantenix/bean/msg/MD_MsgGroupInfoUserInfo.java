/*
 * One row in a group profile listing, wrapping an MD_UserInfo with an int display type, a session
 * id and a flag for the add and delete buttons. The type reads 0 and the flag false until set; no
 * value is derived from userInfo.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;

/**
 * 群聊资料单条信息model
 *
 */
public class MD_MsgGroupInfoUserInfo extends BaseBean{
	/**
	 * Null until setUserInfo runs, so readers of a fresh row must test it.
	 */
	private MD_UserInfo userInfo;
	/** 显示类型 */
	private int type;
	private String session_id;
	private boolean isShowClose;		//显示在群资料界面中的添加与删除按钮
	
	public String getSession_id() {
		return session_id;
	}
	public int getType() {
		return type;
	}
	public MD_UserInfo getUserInfo() {
		return userInfo;
	}
	public boolean isShowClose() {
		return isShowClose;
	}
	public void setIsShowClose(boolean isShowClose) {
		this.isShowClose = isShowClose;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUserInfo(MD_UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
}
