/*
 * This enum has the same four constants as Enum_PasterRecommendDataType, but its values are a
 * distinct type; END is 3.
 */
package com.lantenix.bean.enums;

public enum Enum_PasterContentDataType {
	STAR,
	CELL_DRIVER,    //驱动
	CELL_GRID,
	END
}
