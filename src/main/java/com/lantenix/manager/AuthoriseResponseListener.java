/*
 * Receives the bind request's result, hides the loading dialog and reports back through the
 * manager's onAuthorizeListener, if one is set. The code is 1 on failure and 0 on success, passed
 * with the manager's type and the platform DB.
 */
package com.lantenix.manager;

import cn.sharesdk.framework.PlatformDb;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

class AuthoriseResponseListener implements JsonResponseListener {
	final AuthoriseMessageHandler handler;
	final PlatformDb platformDb;


	AuthoriseResponseListener(AuthoriseMessageHandler handler , PlatformDb platformDb) {
		this.handler = handler;
		this.platformDb = platformDb;

	}

	@Override
	public void didFail(String url, String msg) {
		if(handler.manager.loadDialog!=null){
			handler.manager.loadDialog.dismiss();
		}
		if (handler.manager.onAuthorizeListener != null) {
			handler.manager.onAuthorizeListener.callBack(1, handler.manager.type, platformDb);
		}
	}

	@Override
	public void didSuccess(String url, JSONObject result) {
		// On success, the server's data.bind value is stored in the user data before the listener
		// is called, so the callback comes after that update.
		JSONObject data = result.getJSONObject("data");
		String bind = data.getString("bind");

		if(handler.manager.loadDialog!=null){
			handler.manager.loadDialog.dismiss();
		}

		XUserMannager.getInstance().updateUserData(
				"bind", bind);
		if (handler.manager.onAuthorizeListener != null) {
			handler.manager.onAuthorizeListener.callBack(0, handler.manager.type, platformDb);
		}
	}
}
