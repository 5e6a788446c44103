/*
 * Base of every IM command handler. A subclass fixes its command name, decodes incoming "data" in
 * parseJson, and builds outgoing frames through toJson. IMConnection finds handlers by that name
 * for both receiving and sending.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public abstract  class BaseIMApi {
	protected String cmd;
	protected String uid;
	protected String user_auth;
	
	public BaseIMApi(String cmd) {
		this.cmd = cmd;
	}
	
	public String getCmd() {
		return cmd;
	}

	public String getUser_auth() {
		return user_auth;
	}
	
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setUser_auth(String user_auth) {
		this.user_auth = user_auth;
	}
	
	/**
	 * 解析json
	 */
	public abstract void parseJson(String json) ;
	
	/**
	 * 将对象转换会json字符串
	 */
	public String toJson(HashMap<String, String> args){
		JSONObject json = new JSONObject();
		json.put("cmd", cmd);
		json.put("user_auth", user_auth);
		// Argument entries are written after cmd and user_auth, so an argument with either key
		// overrides it. A null map sends only those two fields.
		if(args!=null){
			for (String key : args.keySet()) {
				json.put(key, args.get(key));
			}
		}
		return json.toJSONString();
	}
}
