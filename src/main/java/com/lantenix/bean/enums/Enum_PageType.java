package com.lantenix.bean.enums;

/**
 * This enum has no END value; EDIT comes last.
 */
public enum Enum_PageType {
	NORMAl,
	BASICS,    //基本信息
	STORY,    //故事
	STICKER,  //双击贴纸
	FACI,     //面神经
	TOPIC,    //话题牌
	EPETSOMTHING, // 宠物的事
	OTHER,
	EDIT /*设置编辑的cell*/
}
