package com.lantenix.bean.enums;

/**
 * New values go in front of END.
 */
public enum Enum_SiteDataType {
	NORMAL,
	ARROW,    //箭头
	BIND,  //绑定
	DES,  //绑定说明
	SWITCH,
	LOGOUT,
	END
}
