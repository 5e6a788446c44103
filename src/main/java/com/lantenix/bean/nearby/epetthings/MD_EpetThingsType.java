/*
 * Describes one selectable event type with icon, title, notice, an is_radio int and a selection
 * flag, all set through plain accessors; the strings start null.
 */
package com.lantenix.bean.nearby.epetthings;

import com.lantenix.bean.BaseBean;

/**
 * 宠物圈事件类型
 * 
 * 
 */
public class MD_EpetThingsType extends BaseBean {

	private String icon;
	/**
	 * Held here and exposed through overrides of getId and setId, so every caller, including code
	 * that sees this object as its parent type, reads and writes this field.
	 */
	private int id;
	private boolean isSelect;
	private int is_radio;
	private String notice;
	private String title;
	
	public String getIcon() {
		return icon;
	}

	@Override
	public int getId() {
		return id;
	}

	public int getIs_radio() {
		return is_radio;
	}

	public String getNotice() {
		return notice;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setIs_radio(int is_radio) {
		this.is_radio = is_radio;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
