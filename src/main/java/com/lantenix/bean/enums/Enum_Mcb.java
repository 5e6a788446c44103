/*
 * The first and last constants are the lowercase star and end; end has ordinal 5.
 */
package com.lantenix.bean.enums;

public enum Enum_Mcb {
	star,
	CELL_HEAD,
	CELL_ITEM,
	CELL_DRIVER, //最后驱动
	CELL_TIME_DOWN,//专题倒计时
	end
}
