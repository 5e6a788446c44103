package com.lantenix.bean.enums;

/**
 * Title： 各类频道的列表数据类头
 */
public enum Enum_ChannelSubjectDataType {
	/**
	 * Row kinds for channel lists, with STAR and END as bounds around them.
	 */
	STAR,
    CELL_HEAD,          //cell头部
    CELL_PERSON,        //cell人
    CELL_CONTENT,       //cell内容
    CELL_IMG,           //cell大缩略图
    CELL_LOCATION,      //cell地址
    CELL_VOTE,          //cell投票
    CELL_ZAN,           //cell赞
    CELL_COMMENT_TXT,   //cell评论
    CELL_COMMENT_MORE,  //cell查看更多评论
    CELL_DRIVER,        //普通驱动
    CELL_SUBJECT_DRIVER, //专题的普通驱动
    CELL_HOT,			  //精彩话题
    CELL_NEW,// 最新话题
    END
}
