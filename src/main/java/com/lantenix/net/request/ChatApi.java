/*
 * Builds the chat photo upload as a CookieRequest carrying photoInf under photo, for the caller to
 * send with execute.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

public class ChatApi {
	public static CookieRequest sendPhoto(Context context, String photoInf,
			UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("photo", photoInf);
		String url = "chat.html?do=photo";
		return new CookieRequest(url, context, params, listener);
	}
}
