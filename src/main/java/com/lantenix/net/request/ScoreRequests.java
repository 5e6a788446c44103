/*
 * Builds a parameterless GET request for the score endpoint. An empty map is still passed to
 * NetRequest, and no user id is supplied by this code.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;

import java.util.HashMap;

public class ScoreRequests {

	public static NetRequest getMyScore(Context context, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		NetRequest request = new NetRequest("score.html?do=myscore", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}
}
