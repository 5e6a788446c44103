/*
 * Groups the data for one mcb screen: buttons, channel info, an end time, a list of MD_McbItem
 * entries, a qishu number and a list of MD_McbQishu entries. It only stores and returns these
 * values. The lists are kept and handed out by reference, so whoever fills them shares them with
 * every caller of the getters.
 */
package com.lantenix.bean.channel.mcb;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Btn;
import com.lantenix.bean.channel.MD_ChannelInfo;

import java.util.ArrayList;

public class MD_McbData extends BaseBean{

	private ArrayList<MD_Btn> btns;
	
	private MD_ChannelInfo channel;
	
	private String endTime;
	
	private ArrayList<MD_McbItem> list;
	
	/**
	 * An int that defaults to 0 until setQishu is called.
	 */
	private int qishu;
	
	private ArrayList<MD_McbQishu> qishu_list;
	
	public MD_McbData() {
		super();
	}

	public ArrayList<MD_Btn> getBtns() {
		return btns;
	}

	public MD_ChannelInfo getChannel() {
		return channel;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * Returns the stored list of items itself, or null when setList was never called.
	 */
	public ArrayList<MD_McbItem> getList() {
		return list;
	}

	public int getQishu() {
		return qishu;
	}

	public ArrayList<MD_McbQishu> getQishu_list() {
		return qishu_list;
	}

	public void setBtns(ArrayList<MD_Btn> btns) {
		this.btns = btns;
	}

	public void setChannel(MD_ChannelInfo channel) {
		this.channel = channel;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setList(ArrayList<MD_McbItem> list) {
		this.list = list;
	}

	public void setQishu(int qishu) {
		this.qishu = qishu;
	}

	public void setQishu_list(ArrayList<MD_McbQishu> qishu_list) {
		this.qishu_list = qishu_list;
	}
	
	
	
}
