/*
 * Holds a nickname, a location string, an is_zan value and a tlid, plus an isShow flag that the
 * constructor sets to false. The flag changes only through setIsShow.
 */
package com.lantenix.bean.channel.subject;

import com.lantenix.bean.BaseBean;

public class MD_ChannelSubjectLocation extends BaseBean{

	private String from_nickname;
	
	private String location;
	
	private int is_zan;
	
	private String tlid;
	
	private boolean isShow;
	
	public MD_ChannelSubjectLocation() {
		super();
		// Writes false, which is already the Java default for a boolean field, so removing this
		// line leaves behaviour unchanged.
		this.isShow = false;
	}

	public String getFrom_nickname() {
		return from_nickname;
	}

	public int getIs_zan() {
		return is_zan;
	}

	public String getLocation() {
		return location;
	}

	public String getTlid() {
		return tlid;
	}

	/**
	 * Read through isShow() and written through setIsShow(boolean), not getIsShow/setShow.
	 */
	public boolean isShow() {
		return isShow;
	}

	public void setFrom_nickname(String from_nickname) {
		this.from_nickname = from_nickname;
	}

	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}
	
	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setTlid(String tlid) {
		this.tlid = tlid;
	}
}
