/*
 * Six detail row kinds are declared here; END is last with ordinal 5.
 */
package com.lantenix.bean.enums;

public enum Enum_ExchangeCenterDetailType {
	NORMAL,
	BANNER, //banner
	DRIVER,
	DHBTN,
	BASICITEM,
	END
}
