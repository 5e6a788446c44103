/*
 * Holds a named, selectable entry that adds a name, a plid and a selection flag to BaseEntity; the
 * flag is changed only through setSelect.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

public class AbstractEntity extends BaseEntity{
	
	private String name;
	
	private String plid;
	
	/**
	 * Starts as false, so a new entry reads as unselected until setSelect(true) is called.
	 */
	private boolean isSelect;

	public String getName() {
		return name;
	}

	public String getPlid() {
		return plid;
	}
	

	public boolean isSelect() {
		return isSelect;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlid(String plid) {
		this.plid = plid;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
