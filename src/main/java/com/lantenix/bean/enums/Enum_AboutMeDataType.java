/*
 * Seven constants name data kinds in declaration order; END is last, with ordinal 6.
 */
package com.lantenix.bean.enums;

public enum Enum_AboutMeDataType {
	FRIEND_INFO, 		//好友关注
	USER_INFO,
	ZAN_INFO,
    REPLY_INFO_AUDIO,	//音频回复
    REPLY_INFO_TEXT,
    CELL_DRIVER,
	END

}
