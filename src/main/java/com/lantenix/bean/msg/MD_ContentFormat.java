/*
 * Pairs an int channel id with a string of channel info; the id reads 0 and the info null until
 * set.
 */
package com.lantenix.bean.msg;

public class MD_ContentFormat {
	private int channel_id;
	private String channel_info;
	public int getChannel_id() {
		return channel_id;
	}
	public String getChannel_info() {
		return channel_info;
	}
	public void setChannel_id(int channel_id) {
		this.channel_id = channel_id;
	}
	public void setChannel_info(String channel_info) {
		this.channel_info = channel_info;
	}
	
}
