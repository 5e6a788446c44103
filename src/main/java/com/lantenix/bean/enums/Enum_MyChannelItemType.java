/*
 * Three constants are declared: NORMAL is 0, IMAGE is 1 and END is 2.
 */
package com.lantenix.bean.enums;

public enum Enum_MyChannelItemType {
	NORMAL,
	IMAGE,
	END

}
