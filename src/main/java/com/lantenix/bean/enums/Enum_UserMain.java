/*
 * Nine constants are declared, from USER_MAIN at 0 to END at 8.
 */
package com.lantenix.bean.enums;

public enum Enum_UserMain {
	USER_MAIN,// 个人信息
	PET, // 宠物信息
	CONTENT_ONE,
	CONTENT_TWO,
	CONTENT_MEDAL,
	CELL_DRIVER,
	CELL_DYNAMICDRIVER,
	CELL_DYNAMICHOMELIVE,
	END
}
