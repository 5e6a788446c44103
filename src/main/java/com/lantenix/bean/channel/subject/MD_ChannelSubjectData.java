/*
 * Groups the data for one channel subject screen: buttons, channel info, two lists of
 * MD_ChannelSubjectItem and a list of MD_Opition. The getters return the stored lists themselves,
 * and unset lists are null, so a caller should check for null before iterating.
 */
package com.lantenix.bean.channel.subject;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Btn;
import com.lantenix.bean.channel.MD_ChannelInfo;

import java.util.ArrayList;

public class MD_ChannelSubjectData extends BaseBean {

	private ArrayList<MD_Btn> btns;
	
	private MD_ChannelInfo channel;
	
	/**
	 * hot_list and new_list hold the same item type. They are set separately and may share items
	 * only if the caller passes the same objects to both.
	 */
	private ArrayList<MD_ChannelSubjectItem> hot_list;
	
	private ArrayList<MD_ChannelSubjectItem> new_list;
	
	/**
	 * The option list stays null until setOption_info is called.
	 */
	private ArrayList<MD_Opition> option_info;
	
	public MD_ChannelSubjectData() {
		super();
	}

	public ArrayList<MD_Btn> getBtns() {
		return btns;
	}

	public MD_ChannelInfo getChannel() {
		return channel;
	}

	public ArrayList<MD_ChannelSubjectItem> getHot_list() {
		return hot_list;
	}

	public ArrayList<MD_ChannelSubjectItem> getNew_list() {
		return new_list;
	}

	public ArrayList<MD_Opition> getOption_info() {
		return option_info;
	}

	public void setBtns(ArrayList<MD_Btn> btns) {
		this.btns = btns;
	}

	public void setChannel(MD_ChannelInfo channel) {
		this.channel = channel;
	}

	public void setHot_list(ArrayList<MD_ChannelSubjectItem> hot_list) {
		this.hot_list = hot_list;
	}

	public void setNew_list(ArrayList<MD_ChannelSubjectItem> new_list) {
		this.new_list = new_list;
	}

	public void setOption_info(ArrayList<MD_Opition> option_info) {
		this.option_info = option_info;
	}
	
	
}
