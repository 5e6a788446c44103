/*
 * Three constants are declared: NORMAL, CELL_RECORD_ITEM and END, at ordinals 0 to 2.
 */
package com.lantenix.bean.enums;

public enum Enum_PetHomeRecordDataType {
	NORMAL,
	CELL_RECORD_ITEM,
	END
}
