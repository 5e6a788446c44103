/*
 * Eight constants in declaration order, with END last at ordinal 7.
 */
package com.lantenix.bean.enums;

public enum Enum_EpetthingsReleaseDataType {
	NOMARL,
	TYPE,
	EDITCONTNET,
	ADDRESS,
	NOTIFY,
	GRID,
	DRIVER,
	END
}
