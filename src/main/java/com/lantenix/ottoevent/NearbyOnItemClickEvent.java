package com.lantenix.ottoevent;

import com.lantenix.bean.BaseBean;

/**
 * A click on a nearby row: the data type (or clicked view id), the position or type, and the row's bean.
 */
public class NearbyOnItemClickEvent {
	private int dataType;
	private int position;
	private int type;
	private BaseBean baseBean;

	public NearbyOnItemClickEvent(int dataType, int position) {
		this.dataType = dataType;
		this.position = position;
	}

	public NearbyOnItemClickEvent(int dataType, int type, BaseBean baseBean) {
		this.dataType = dataType;
		this.type = type;
		this.baseBean = baseBean;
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
