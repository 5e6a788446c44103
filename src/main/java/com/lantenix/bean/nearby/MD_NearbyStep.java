/*
 * Holds one record as seven String fields, each set and read through plain accessors with no
 * parsing or checks.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

/**
 * 访客记录
 * type 类型
 * content 事件简介
 * icon 返回用户头像
 * add_time 事件时间
 * get 是否可以领取
 * get_target 领取奖励后按钮名称
 *
 */
public class MD_NearbyStep extends BaseBean {

	/**
	 * Not named in the class comment's field list; it starts empty like most fields here.
	 */
	private String xinyuan_id="";  
	private String type ="";
	private String content ="";
	private String icon ="";
	private String add_time ="";
	/**
	 * A String rather than a boolean, so whatever text is set here is handed back unchanged and
	 * callers decide how to read it.
	 */
	private String get ="";
	/**
	 * Unlike the other fields this one starts null, not empty, so callers must null-check it
	 * whenever setGet_target was never called.
	 */
	private String get_target =null;
	
	public String getAdd_time() {
		return add_time;
	}
	public String getContent() {
		return content;
	}
	public String getGet() {
		return get;
	}
	public String getGet_target() {
		return get_target;
	}
	public String getIcon() {
		return icon;
	}
	public String getType() {
		return type;
	}
	public String getXinyuan_id() {
		return xinyuan_id;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGet(String get) {
		this.get = get;
	}
	public void setGet_target(String get_target) {
		this.get_target = get_target;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setXinyuan_id(String xinyuan_id) {
		this.xinyuan_id = xinyuan_id;
	}
}
