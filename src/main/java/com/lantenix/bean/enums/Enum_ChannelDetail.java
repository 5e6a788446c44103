package com.lantenix.bean.enums;

/**
 * The order fixes each ordinal, so append new values before END.
 */
public enum Enum_ChannelDetail {
	NORMAL,
    CELL_PERSON,              //用户
    CELL_PERSON_ADMIN,        //管理员
    CELL_PET,                 //宠物
    CELL_IMG_SINGLE,          //单缩略图
    CELL_STORY,               //故事图
    CELL_IMG_MORE_1,          //2缩略图
    CELL_IMG_MORE_2,          //3缩略图
    CELL_IMG_MORE_3,          //4缩略图
    CELL_CONTENT,             //text
    CELL_BUTTONS,
    CELL_ZANS,             //赞
    CELL_CHANNEL,          //这个人的频道
    CELL_DRIVER,
    CELL_RMD_HEAD,
    CELL_RMD_USER,
    CELL_LOCATION,
    CELL_CHANNEL_TJ,
    CELL_CHANNEL_TJ_MORE,
    CELL_PETHOME_AGE,
    CELL_COMENTS_PERSON,      // 评论
    CELL_COMENTS_TEXT,        // 评论 文字    
    CELL_COMENTS_AUDIO,       // 评论
    CELL_COMENTS_NOPINLUN,    //没有评论
    CELL_CHANNEL_HEAD,
    CELL_CHANNEL_HOT_NEW,
    END	
}
