/*
 * This enum shares its first three names with Enum_PersonalDataType, which is a separate type; END
 * is 3.
 */
package com.lantenix.bean.enums;

public enum Enum_PetInfoMaterialDataType {
	NORMAL,
	HEADER,
	BAISC,
	END

}
