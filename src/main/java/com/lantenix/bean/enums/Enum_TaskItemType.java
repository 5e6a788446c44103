package com.lantenix.bean.enums;

/**
 * MULTIL keeps its spelling; END comes last.
 */
public enum Enum_TaskItemType {
	NORMAL,//默认
	SINGLE,//单项选择
	MULTIL,
	END
}
