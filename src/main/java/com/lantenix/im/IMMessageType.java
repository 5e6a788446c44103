/*
 * String constants for message_type values. The handlers below compare against the literals "text"
 * and "pic" directly rather than using these.
 */
package com.lantenix.im;

public class IMMessageType {
	/*消息类型
	 * text 文字
	 * pic 图片
	 * audio 语音
	 * location 地理位置
	 * */
	
	public static final String MSG_TYPE_TEXT = "text";
	public static final String MSG_TYPE_PIC = "pic";
	public static final String MSG_TYPE_AUDIO = "audio";
	public static final String MSG_TYPE_PIC_PATH = "pic_path";
	public static final String MSG_TYPE_AUDIO_PATH = "audio_path";
	
	
	
}
