/*
 * Profile of a group chat: session and group ids, name, admin id, avatar list, a list of
 * MD_UserInfo members and a display flag. Values are only stored and returned; member count and
 * admin status are not derived here.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;

import java.util.ArrayList;

/**
 * 群聊资料信息model
 *
 */
public class MD_MsgGroupInfo extends BaseBean{
	private String session_id;
	private ArrayList<String> avatar_list;
	private String group_name;
	/**
	 * A String here but an int in MD_MsgGroupAddUser, MD_MsgGroupChange and MD_MsgGroupCreate, so
	 * comparing across these beans needs a conversion.
	 */
	private String admin_uid;
	private String group_id;
	/**
	 * Returned without a copy; null until setUser_list runs.
	 */
	private ArrayList<MD_UserInfo> user_list;
	private boolean isShowClose;		//显示在群资料界面中的添加与删除按钮
	
	public String getAdmin_uid() {
		return admin_uid;
	}
	public ArrayList<String> getAvatar_list() {
		return avatar_list;
	}
	public String getGroup_id() {
		return group_id;
	}
	public String getGroup_name() {
		return group_name;
	}
	public String getSession_id() {
		return session_id;
	}
	public ArrayList<MD_UserInfo> getUser_list() {
		return user_list;
	}
	public boolean isShowClose() {
		return isShowClose;
	}
	public void setAdmin_uid(String admin_uid) {
		this.admin_uid = admin_uid;
	}
	public void setAvatar_list(ArrayList<String> avatar_list) {
		this.avatar_list = avatar_list;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	/**
	 * Named setIsShowClose while the getter is isShowClose; it reads false until set to true.
	 */
	public void setIsShowClose(boolean isShowClose) {
		this.isShowClose = isShowClose;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public void setUser_list(ArrayList<MD_UserInfo> user_list) {
		this.user_list = user_list;
	}
	
}
