package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's WeChat callback screen. No WeChat client talks to this app here, so
 * the two requests never come; the screen just closes.
 */
public class WechatHandlerActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		finish();
	}

	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
