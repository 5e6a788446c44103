/*
 * Maps command names to the handlers that serve them. add stores a handler under its own getCmd
 * value, so a second handler with the same name replaces the first, and a lookup of an unknown
 * name returns null.
 */
package com.lantenix.im.command;

import com.lantenix.im.api.BaseIMApi;

import java.util.HashMap;

/**
 * 指令集：指令名 -> 处理类
 */
public class IMCommandSet {
	HashMap<String, BaseIMApi> commands = new HashMap<String, BaseIMApi>();

	public void add(BaseIMApi api) {
		commands.put(api.getCmd(), api);
	}

	public BaseIMApi getCommandClassByCode(String cmd) {
		return commands.get(cmd);
	}
}
