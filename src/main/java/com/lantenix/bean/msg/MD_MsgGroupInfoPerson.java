/*
 * Wraps a session id and a list of MD_MsgGroupInfoUserInfo rows. Each row also carries its own
 * session_id, and nothing here keeps the two in step.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 群聊资料信息人model
 *
 */
public class MD_MsgGroupInfoPerson extends BaseBean{
	private String session_id;
	private ArrayList<MD_MsgGroupInfoUserInfo> userInfos;
	
	public String getSession_id() {
		return session_id;
	}
	public ArrayList<MD_MsgGroupInfoUserInfo> getUserInfos() {
		return userInfos;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public void setUserInfos(ArrayList<MD_MsgGroupInfoUserInfo> userInfos) {
		this.userInfos = userInfos;
	}
	
}
