/*
 * Only CELL_IDO lies between STAR and END, and ordinals run 0, 1, 2.
 */
package com.lantenix.bean.enums;

public enum Enum_ExchangeCenterType {
	STAR,
	CELL_IDO,
	END
}
