/*
 * Nine constants with no END marker; CELL_DRIVER is last at ordinal 8.
 */
package com.lantenix.bean.enums;

public enum Enum_NearByItemTypeData {
	PERSON,
	PETONE,
	DES, // 副标题
	IMAGES,
	HDXX,
	MARKER,
	USER,
	DESTOP,
	CELL_DRIVER

}
