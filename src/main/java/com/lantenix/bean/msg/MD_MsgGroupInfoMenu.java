/*
 * A menu entry made of a name and a boolean switch state, false until setSwitch_state(true) is
 * called.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

/**
 * 群聊资料信息菜单model
 *
 */
public class MD_MsgGroupInfoMenu extends BaseBean{
	private String name;
	private boolean switch_state;
	
	public String getName() {
		return name;
	}
	public boolean isSwitch_state() {
		return switch_state;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSwitch_state(boolean switch_state) {
		this.switch_state = switch_state;
	}
	
}
