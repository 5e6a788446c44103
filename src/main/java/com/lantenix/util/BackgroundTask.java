/*
 * Uploads one local image through PhotoApi off the main thread and reports the resulting url to an
 * ImageLoadListener. The constructor rejects paths that are not regular files. doInBackground runs
 * the upload request with this object as its UploadCallback, and the success or failure callback
 * then calls the listener. Both callbacks call the listener, so it is set before the upload
 * finishes.
 */
package com.lantenix.util;

import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.PhotoApi;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 上传一张本地图片，成功后把它的网址交给 listener(失败时为 null)
 */
public class BackgroundTask extends AsyncTask<Context, Void, Void> implements UploadCallback {

	private final String path;
	private ImageLoadListener listener;

	public BackgroundTask(String path, Context context) throws FileNotFoundException {
		// isFile is false for a folder as well as for a missing path, so both throw here before
		// any upload starts.
		if (!new File(path).isFile()) {
			throw new FileNotFoundException(path);
		}
		this.path = path;
	}

	public void setListener(ImageLoadListener listener) {
		this.listener = listener;
	}

	@Override
	protected Void doInBackground(Context... params) {
		// params[0] is the Context given to execute. This object receives the upload's callbacks.
		PhotoApi.uploadFile(params[0], path, path, null, null, NetRequestMethod.post.ordinal(), this).execute();
		return null;
	}

	@Override
	public void uploadSucess(CookieRequest request, JSONObject json) {
		// The "data" field holds a JSON string that is parsed a second time. A missing field, or
		// no "url" inside it, reports failure with a null url.
		JSONObject data = JSON.parseObject(json.getString("data"));
		String url = data == null ? null : data.getString("url");
		listener.onImageLoadResult(url != null, url);
	}

	@Override
	public void uploadFail(CookieRequest request, JSONObject json) {
		listener.onImageLoadResult(false, null);
	}

	@Override
	public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {
	}

	@Override
	public void allUploadComplate(int count) {
	}
}
