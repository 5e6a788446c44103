/*
 * Carries a session id, a title and an admin flag, with the flag read through getIs_admin; fields
 * start as null or false.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

public class MD_MsgGroupInfoExit extends BaseBean{
	private String session_id;
	private String title;
	private boolean is_admin;
	
	public boolean getIs_admin() {
		return is_admin;
	}
	public String getSession_id() {
		return session_id;
	}
	public String getTitle() {
		return title;
	}
	public void setIs_admin(boolean is_admin) {
		this.is_admin = is_admin;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
