/*
 * Four constants, spelled as declared, run from STAR to END, so END has ordinal 3.
 */
package com.lantenix.bean.enums;

public enum Enum_MyIntegralType {
	STAR,
	CELL_DEIVER,
	CELL_ITME,
	END

}
