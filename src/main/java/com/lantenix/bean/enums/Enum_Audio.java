/*
 * Three audio states, with ordinal() giving DOWNLOAD 0, PLAY 1 and NOMARL 2.
 */
package com.lantenix.bean.enums;

public enum Enum_Audio {
	DOWNLOAD, 	//正在下载
	PLAY,
	NOMARL	
}
