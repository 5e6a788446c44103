/*
 * Two constructors fill the event for the two kinds of click. setType returns the event itself, so
 * the screen type can be chained onto construction before posting. Type stays 0 when setType is
 * never called.
 */
package com.lantenix.ottoevent;

import com.lantenix.bean.BaseBean;

/**
 * A click on a nearby row: the data type (or the clicked view id), the row's position (or its
 * status) and bean, and the type of screen the click is for (set with setType).
 */
public class NearbyOnItemClickEvent {
	private int dataType;
	private int position;
	private int status;
	private int type;
	private BaseBean baseBean;

	/**
	 * Row-click form: baseBean stays null and status stays 0.
	 */
	public NearbyOnItemClickEvent(int dataType, int position) {
		this.dataType = dataType;
		this.position = position;
	}

	public NearbyOnItemClickEvent(int dataType, int status, BaseBean baseBean) {
		this.dataType = dataType;
		// The status is copied into position as well, so getPosition returns it for this form; for
		// example, status 2 gives getPosition() == 2.
		this.position = this.status = status;
		this.baseBean = baseBean;
	}

	public NearbyOnItemClickEvent setType(int type) {
		this.type = type;
		return this;
	}

	public int getDataType() {
		return dataType;
	}

	public int getPosition() {
		return position;
	}

	public int getType() {
		return type;
	}

	public BaseBean getBaseBean() {
		return baseBean;
	}
}
