/*
 * Holds one int member count, 0 until set, with no check against negative values.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

/**
 * 群总人数model
 *
 */
public class MD_MsgGroupInfoTotalPerson extends BaseBean{
	private int totalperson;

	public int getTotalperson() {
		return totalperson;
	}

	public void setTotalperson(int totalperson) {
		this.totalperson = totalperson;
	}
	
	
}
