/*
 * OkHttp callback for JSON API calls. Network errors and non-2xx statuses become code-999 errors
 * through handleException. A successful body is posted unparsed with code 100, and ResponseHandler
 * parses it on its own thread.
 */
package com.lantenix.net;

import android.util.Log;

import com.lantenix.util.StrUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class RequestCallback implements Callback {

	final NetManager netManager;
	final NetRequest linker;
	final String apiUrl;

	RequestCallback(NetManager netManager, NetRequest linker, String apiUrl) {
		this.netManager = netManager;
		this.linker = linker;
		this.apiUrl = apiUrl;
	}

	@Override
	public void onFailure(Request request, IOException e) {

		netManager.handleException(linker, e);
	}

	@Override
	public void onResponse(Response response) throws IOException {
		if (!response.isSuccessful()) {
			netManager.handleException(linker, new IOException("Unexpected code " + response));
			return;
		}

		String body = response.body().string();
		netManager.sendHandlerMessage(linker, body, 100);
		Log.i("response", "body===" + body);
		// An empty body is only logged; ResponseHandler skips empty bodies, so the listener gets
		// no callback.
		if (StrUtil.isEmpty(body)) {
			Log.e("apiError", "api===" + apiUrl);
		}
	}

}
