/*
 * Plain bean that holds a post's location text under BaseBean.
 */
package com.lantenix.bean;

/**
 * The location row of a post.
 */
public class MD_Address extends BaseBean {
	private String location;

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
