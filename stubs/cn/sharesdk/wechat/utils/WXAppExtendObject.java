package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the WeChat SDK's app-extend object: extra text that WeChat hands back to the app.
 */
public class WXAppExtendObject {
	public String extInfo;
}
