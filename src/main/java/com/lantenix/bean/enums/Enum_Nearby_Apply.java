/*
 * Five constants are declared, ending with CELL_DEIVER at ordinal 3 and END at 4.
 */
package com.lantenix.bean.enums;

public enum Enum_Nearby_Apply {
	CELL_NORMAL,
	CELL_ORGANIZER,
	CELL_USER,
	CELL_DEIVER,
	END
}
