/*
 * Carries cmd, method and msg_type strings plus a list of MD_Params; the list is stored and
 * returned by reference, not copied.
 */
package com.lantenix.bean.my;

import java.util.ArrayList;

public class MD_Event {
	
	private String cmd;
	private String method;
	private String msg_type;
	/**
	 * Null until setParams is called, so a caller that iterates it must check for null first.
	 */
	private ArrayList<MD_Params> params;
	
	
	public String getCmd() {
		return cmd;
	}
	public String getMethod() {
		return method;
	}
	public String getMsg_type() {
		return msg_type;
	}
	public ArrayList<MD_Params> getParams() {
		return params;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
	public void setParams(ArrayList<MD_Params> params) {
		this.params = params;
	}
	
	
	
	
	
	
	
}
