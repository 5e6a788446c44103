/*
 * Story row kinds: CELL_STORY_END is a separate constant from END, which is twelfth, with ordinal
 * 11.
 */
package com.lantenix.bean.enums;

public enum Enum_StroyDataType {
	STAR,
	CELL_IMAGE,          //图片
	CELL_CONTENT,
	CELL_TIME,           //时间
    CELL_ADDRESS,        //地址
    CELL_WETHER,         //天气
    CELL_DRIVER,
    CELL_THEME_1,
    CELL_THEME_2,
    CELL_THEME_3,
    CELL_STORY_END, 
    END
}
