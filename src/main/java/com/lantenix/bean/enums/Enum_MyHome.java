/*
 * Eight constants run from STAR to END, so END has ordinal 7.
 */
package com.lantenix.bean.enums;

public enum Enum_MyHome {
	STAR,
	CELL_DRIVER, //驱动
	CELL_USER_INFO, //用户信息
	CELL_PET,
	CELL_ADD_PET, 
	CELL_MENU,
	CELL_LOGOUT,
	END
}
