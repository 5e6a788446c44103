package com.lantenix.bean.enums;

/**
 * Title：附近中的活动
 */
public enum Enum_Nearby_Plans {
	/**
	 * New values go in front of END so the ordinals stay put.
	 */
	CELL_AD, //广告
	CELL_DATAITEM,
	CELL_NODATA, //没有数据了
	CELL_DEIVER,
	END
}
