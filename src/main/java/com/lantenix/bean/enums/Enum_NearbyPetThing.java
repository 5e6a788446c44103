/*
 * The five CELL_COMMENT_ kinds come first; with eleven constants in all, END has ordinal 10.
 */
package com.lantenix.bean.enums;

public enum Enum_NearbyPetThing {
	CELL_COMMENT_AUDIO,
	CELL_COMMENT_MORE,
	CELL_COMMENT_TEXT,
	CELL_COMMENT_ZAN,
	CELL_COMMENT_LOCATION,
	CELL_USER_EVENT_INFO,
	CELL_PIC_MORE,
	CELL_PIC_ONE,
	CELL_USER_INFO,
	CELL_DRIVER,
	END
}
