/*
 * Holds one record of the lists in MD_MyIntegral, with four string fields read and written through
 * getters and setters.
 */
package com.lantenix.bean.my.myintegral;

import com.lantenix.bean.BaseBean;

public class MD_Inegral extends BaseBean{
	
	private String type_des;
	private String remark_des;
	private String add_time;
	/**
	 * Kept as text, so any numeric use of it needs parsing by the caller.
	 */
	private String change;
	
	public String getAdd_time() {
		return add_time;
	}
	public String getChange() {
		return change;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	
	public void setChange(String change) {
		this.change = change;
	}
	public String getType_des() {
		return type_des;
	}
	public String getRemark_des() {
		return remark_des;
	}
	public void setType_des(String type_des) {
		this.type_des = type_des;
	}
	public void setRemark_des(String remark_des) {
		this.remark_des = remark_des;
	}
	
}
