/*
 * Five constants are declared; reordering them changes ordinal values, and END is 4.
 */
package com.lantenix.bean.enums;

public enum Enum_HistoryActivityDataType {
	NORMAL,
	TOP,
	DRIVER,
	ACTIVITYLIST,
	END
}
