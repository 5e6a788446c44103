package com.lantenix.bean.enums;

/**
 * Constants for the request codes; NOMARL comes last, and this enum has no END.
 */
public enum Enum_RequestCode {
	DOWNLOAD,
	REQUEST_CODE_STORY_DICM,//故事选择字典
    REQUEST_CODE_BISC_DICM,//基本服务选择字典
    REQUEST_CODE_BISC_EIDT_DICM,//基本服务选择字典
    REQUEST_CODE_TESHU_EIDT_DICM,
	REQUEST_CODE_AITE,  //@我
	REQUEST_CODE_CHANNEL, //频道
	REQUEST_CODE_IMAGE_MEIHUA,
	NOMARL	//正常
}
