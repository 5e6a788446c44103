/*
 * Pairs a title with a list of MD_ChannelInfo entries; both are stored by reference and start as
 * null.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.channel.MD_ChannelInfo;

import java.util.List;

public class SysChannelBean {

	private List<MD_ChannelInfo> list;

	private String title;

	public List<MD_ChannelInfo> getList() {
		return list;
	}

	public String getTitle() {
		return title;
	}

	public void setList(List<MD_ChannelInfo> list) {
		this.list = list;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
