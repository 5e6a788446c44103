/*
 * Describes one filter option with a name, value, sel_type, group number and selection flag, all
 * read and set through plain accessors.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

/**
 * 附近同狗首页头部的筛选
 *
 */
public class MD_NearbyScreenItem  extends BaseBean{

	private String name="";
	private String value="";
	private String sel_type="";
	/**
	 * Defaults to -1 and keeps it until setGroup is called, so -1 means either no group was ever
	 * set or -1 was passed in.
	 */
	private int group =-1;
	private boolean isPitchOn=false;
	
	
	public int getGroup() {
		return group;
	}
	public String getName() {
		return name;
	}
	public String getSel_type() {
		return sel_type;
	}
	public String getValue() {
		return value;
	}
	public boolean isPitchOn() {
		return isPitchOn;
	}
	public void setGroup(int group) {
		this.group = group;
	}
	public void setIsPitchOn(boolean isPitchOn) {
		this.isPitchOn = isPitchOn;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSel_type(String sel_type) {
		this.sel_type = sel_type;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String toString() {
		return "MD_NearbyScreenItem_Dialog{" +
				"name='" + name + '\'' +
				", value='" + value + '\'' +
				", sel_type='" + sel_type + '\'' +
				", group=" + group +
				'}';
	}
}
