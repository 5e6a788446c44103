/*
 * Eight group-info row kinds from START to END, so END has ordinal 7.
 */
package com.lantenix.bean.enums;

public enum Enum_MsgGroupInfo {
	START,
	MENU,
	NICKNAME,
	PERSON,// 头像
	TOTAL_PERSON,
	DRIVER,
	EXIT, // 退出
	END
}
