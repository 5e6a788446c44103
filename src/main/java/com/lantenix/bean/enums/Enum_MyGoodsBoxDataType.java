/*
 * Five constants are declared in order; END has ordinal 4.
 */
package com.lantenix.bean.enums;

public enum Enum_MyGoodsBoxDataType {
	NORMAL,
	DRIVER,
	GOODS,
	TIMESTATE,
	END
}
