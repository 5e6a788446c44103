/*
 * Five constants run from NORMAL to END, so END has ordinal 4.
 */
package com.lantenix.bean.enums;

public enum Enum_PersonalDataType {
	NORMAL,
	HEADER,
	BAISC,
	INTEREST,
	END
}
