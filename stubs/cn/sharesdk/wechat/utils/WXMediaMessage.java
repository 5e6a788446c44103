package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the WeChat SDK's message: what a WeChat request carries.
 */
public class WXMediaMessage {
	public Object mediaObject;
}
