/*
 * Three constants with no END marker; GRID is last, at ordinal 2.
 */
package com.lantenix.bean.enums;

public enum Enum_InterestDataType {
	NORMAl,
	TOP,
	GRID
}
