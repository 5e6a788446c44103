/*
 * Plain bean: the advert's image url and a list index, which starts at 0 until it is set.
 */
package com.lantenix.bean;

/**
 * The advert shown among the followed posts: its image url and the list index it goes at.
 */
public class MD_MoreAdv extends BaseBean {
	private String url;
	private int index;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
