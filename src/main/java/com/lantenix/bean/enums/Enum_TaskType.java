package com.lantenix.bean.enums;

/**
 * DRIVER and DRIVERTWO are separate constants.
 */
public enum Enum_TaskType {
	NORMAL,//默认
	BASIC,//基本层
	DRIVER,	//驱动
	DRIVERTWO,
	CUSTOM,//自定义
	END
}
