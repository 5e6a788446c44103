/*
 * Eleven constants, including two NORMAL variants, are declared; END is last, at ordinal 10.
 */
package com.lantenix.bean.enums;

public enum Enum_HistoryActivityDetailDataType {
	NORMAL,
	NORMAL1,
	TOP,
	CELL_STORY,
	ONEIMAGE,
	CELL_IMG_MORE_1,
	CELL_IMG_MORE_2,
	CELL_IMG_MORE_3,
	OPTION,
	DRIVER,
	END
}
