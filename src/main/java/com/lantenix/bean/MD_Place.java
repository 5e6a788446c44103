/*
 * Plain bean with a place id kept as text and a name; unlike the other MD_ types shown, it does
 * not extend BaseBean.
 */
package com.lantenix.bean;

/**
 * A place of the address picker: its id and name.
 */
public class MD_Place {
	private String placeid;
	private String name;

	public String getPlaceid() {
		return placeid;
	}

	public void setPlaceid(String placeid) {
		this.placeid = placeid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
