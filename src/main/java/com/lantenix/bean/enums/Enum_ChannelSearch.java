/*
 * Search rows are either result items or history entries; END is last, at ordinal 2.
 */
package com.lantenix.bean.enums;

public enum Enum_ChannelSearch {
	ITEM,  //搜索结果的item
	HISTORY,//搜索的记录
	END

}
