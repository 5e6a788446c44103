/*
 * Five row kinds are declared, with END last at ordinal 4.
 */
package com.lantenix.bean.enums;

public enum Enum_FriendAddOfPhone {
	CELL_FRIEND, //好友
	CELL_PHONE, //通讯录好友
	CELL_PHONE_PHONE,
	CELL_DRIVER,
	END

}
