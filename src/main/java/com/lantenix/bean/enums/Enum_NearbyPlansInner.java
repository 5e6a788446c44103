package com.lantenix.bean.enums;

/**
 * New values go in front of END so the ordinals stay put.
 */
public enum Enum_NearbyPlansInner {
	CELL_TITLE,
	CELL_ICON,
	CELL_ORGANISER,//  活动 主办单位
	CELL_ITEM,
	CELL_APPLY, //申请活动按钮
	CELL_STORYINFO, //故事相关
	CELL_CONTENT, // 简介 内容
	CELL_PRIZES,
	CELL_DRIVER,
	END


}
