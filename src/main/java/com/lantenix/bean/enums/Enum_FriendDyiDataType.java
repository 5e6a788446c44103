package com.lantenix.bean.enums;

/**
 * STAR and END bracket the real row kinds.
 */
public enum Enum_FriendDyiDataType {
	STAR,
    CELL_DRIVER,    //驱动
	CELL_USERINFO, //用户信息
	CELL_EVENTINFO, //大事件
    END
}
