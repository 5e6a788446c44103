package com.lantenix.bean.release;

public enum Enum_LocationType {
	NORMAL,// 普通条目
	CELL_CAMP,//附近营地
	CELL_ADDRESS,//普通地址
	/**
	 * END comes last and carries no location; keep new types above it.
	 */
	END;
}
