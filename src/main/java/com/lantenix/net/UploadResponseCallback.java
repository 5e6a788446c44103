/*
 * Forwards an upload's response body to ResponseHandler with code 620, where the JSON errorCode
 * decides success or failure. Network errors go through handleException as code 999.
 */
package com.lantenix.net;

import com.lantenix.util.AppLogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class UploadResponseCallback implements Callback {

	final NetManager netManager;
	final CookieRequest upload;

	UploadResponseCallback(NetManager netManager,CookieRequest upload) {
		this.netManager = netManager;
		this.upload = upload;
	}

	@Override
	public void onFailure(Request request, IOException e) {

		netManager.handleException(upload, e);
	}

	@Override
	public void onResponse(Response response) throws IOException {

		AppLogUtil.log_i(NetManager.TAG,response.isSuccessful()+"");
		// For a non-2xx status the body is forwarded only when an UploadCallback is set; otherwise
		// the response is dropped and nothing is reported.
		if (!response.isSuccessful()) {
			//上传图片
			if (upload.getUploadCallback()!=null) {
				String responseString=response.body().string();

				AppLogUtil.log_i(NetManager.TAG,responseString);
				netManager.sendHandlerMessage(upload, responseString, 620);
			}

		} else {
			String responseString=response.body().string();

			AppLogUtil.log_i(NetManager.TAG,responseString);
			netManager.sendHandlerMessage(upload, responseString, 620);
		}

	}
}
