/*
 * Pairs a list of MD_LogicticsNode with one MD_LogicticsInfo.
 */
package com.lantenix.bean.my;

import java.util.ArrayList;

public class MD_Logictics 
{
	/**
	 * Package-private, so classes in this package can read or replace detail and info directly
	 * without going through the accessors.
	 */
	ArrayList<MD_LogicticsNode> detail;
	MD_LogicticsInfo info;
	public ArrayList<MD_LogicticsNode> getDetail(){
		return detail;
				
	}
	public MD_LogicticsInfo getInfo() {
		return info;
	}
	public void setDetail(ArrayList<MD_LogicticsNode> detail) {
		this.detail = detail;
	}
	public void setInfo(MD_LogicticsInfo info) {
		this.info = info;
	}
	
	
}
