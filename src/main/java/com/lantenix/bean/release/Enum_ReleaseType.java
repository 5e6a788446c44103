package com.lantenix.bean.release;

public enum Enum_ReleaseType {
	NORMAL,// 普通条目
	CELL_EIDT,
    CELL_BLANK, // 空白条目
	CELL_GRID,
	CELL_DRIVER, // 分隔状条目
	CELL_LOCTION_ZAN,// 地点/赞助条目
	CELL_RECORD, // 录音条目
	CELL_CHANNEL, // 跟随频道条目
	CELL_PET, // @ 条目
	CELL_LOCTION, // 我的地点
	CELL_SHARE, // 社区,微信等条目
	CELL_COVER, // 封面条目
	CELL_RECYCL,
	CELL_THEME, // 选择主题条目
	/**
	 * END is the last constant, so new types belong above it to keep ordinal order.
	 */
	END // 结束类型
}
