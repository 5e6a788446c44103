/*
 * Holds one String sort value that defaults to a single backtick character rather than "".
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;

public class MD_ChannelHotNew extends BaseBean{

	private String sort="`";

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
	
	
}
