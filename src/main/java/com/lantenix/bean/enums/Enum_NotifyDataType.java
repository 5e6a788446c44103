package com.lantenix.bean.enums;

/**
 * STAR and END mark the bounds around the row kinds.
 */
public enum Enum_NotifyDataType {
	STAR,
	CELL_DRIVER,    //驱动
	CELL_GF,        //滚轮图片
    CELL_USE_DES,   //使用说明
    CELL_USE_BTN,   //使用说明按钮
    CELL_FOLLOW_BTN, //关于有宠按钮
    END
}
