/*
 * Five constants are declared; END is last, with ordinal 4.
 */
package com.lantenix.bean.enums;

public enum Enum_NearbyPetFriend {
	CELL_USER_INFO,
	CELL_PETS_LIST,
	CELL_STEP,    //一步之遥
	CELL_DRIVER,
	END
}
