/*
 * Five search row kinds are declared, with END last at ordinal 4.
 */
package com.lantenix.bean.enums;

public enum Enum_SearchDataType {
	NORMAL,
	FRIEND,    //好友
	CHANNLE,  //吧
	DRIVER,
	END

}
