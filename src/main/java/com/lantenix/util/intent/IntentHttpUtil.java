/*
 * star turns a JSON action into a POST through NetRequest. Only on success does it chain into
 * IntentUtil.starIntent with the http_event value; a failure ends silently.
 */
package com.lantenix.util.intent;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.util.StrUtil;

import java.util.HashMap;

/**
 * Runs an "http" message: posts its params (a list of key/value pairs) to its cmd, then runs its
 * http_event, if any, once the server accepted it. What the server answers to show is shown by
 * the response handler.
 */
public class IntentHttpUtil {

	public static void star(final Context context, final JSONObject jsonObject) {
		// With no object or an empty cmd nothing is sent.
		if (jsonObject == null)
			return;
		String cmd = jsonObject.getString("cmd");
		if (StrUtil.isEmpty(cmd))
			return;
		HashMap<String, String> params = new HashMap<String, String>();
		JSONArray array = jsonObject.getJSONArray("params");
		if (array != null) {
			for (int i = 0; i < array.size(); i++) {
				JSONObject param = array.getJSONObject(i);
				// Each element must hold a key and a value; a repeated key keeps the last value.
				params.put(param.getString("key"), param.getString("value"));
			}
		}
		NetRequest request = new NetRequest(cmd, context, params, new JsonResponseListener() {
			@Override
			public void didSuccess(String url, JSONObject object) {
				// The check reads the original jsonObject, which the listener captured, not the
				// server's reply.
				if (jsonObject.containsKey("http_event")) {
					IntentUtil.starIntent(context, jsonObject.getString("http_event"));
				}
			}

			@Override
			public void didFail(String url, String errorCode) {
			}
		});
		request.setMethod(NetRequestMethod.post);
		request.send();
	}
}
