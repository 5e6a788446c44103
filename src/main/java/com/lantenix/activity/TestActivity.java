/*
 * Builds a multipart form upload of two image files and posts it with OkHttp as soon as the
 * activity is created, only logging the outcome. An IdentityHashMap holds the form fields so that
 * two keys with the same text "pictures[]" stay separate entries. Keys from a fixed set of
 * file-field names become file parts with a progress-reporting body, and any other key becomes a
 * plain text part. The base URL is read from the lantenix.upload system property, with a built-in
 * default.
 */
package com.lantenix.activity;

import android.os.Bundle;

import com.lantenix.base.BaseActivity;
import com.lantenix.net.ProgressFileRequestBody;
import com.lantenix.net.UploadProgressListener;
import com.lantenix.util.AppLogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

public class TestActivity extends BaseActivity {

	private static final String IMGUR_CLIENT_ID = "...";
	/**
	 * One static client is shared by every instance of this activity.
	 */
	private static final OkHttpClient mOkHttpClient = new OkHttpClient();
	private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MultipartBuilder mb = new MultipartBuilder();
		IdentityHashMap<String, String> postHash = new IdentityHashMap<String, String>();
		// new String gives two distinct key objects; a regular HashMap would let the second put
		// replace the first.
		String image = new String("pictures[]");
		String image1 = new String("pictures[]");
		postHash.put(image, "/storage/sdcard0/KuwoMusic/picture/welcome.jpg");
		postHash.put(image1, "/storage/sdcard0/DCIM/Camera/IMG20150824215748.jpg");
		mb.type(MultipartBuilder.FORM);
		for (Map.Entry post : postHash.entrySet()) {

		}
		for (String key : postHash.keySet()) {
			AppLogUtil.log_i(TestActivity.class.getSimpleName(), key);
			System.out.println("============:" + key);
			// For keys in this set, the value is treated as a file path and the part is sent with
			// a filename.
			if ("pictures[]".equals(key) || "image".equals(key) || "photo".equals(key) || "file".equals(key)
					|| "cover".equals(key) || "background".equals(key)) {
				File file = new File(postHash.get(key));
				final ProgressFileRequestBody fileBody = new ProgressFileRequestBody(file, "image/*",
						new UploadProgressListener() {
							@Override
							public void transferred(long transfered, long total) {

							}
						});
				mb.addPart(
						Headers.of("Content-Disposition", "form-data; name=\"" + key + "\";filename=\""
								+ file.getName() + "\"\r\n"), fileBody);
			} else {
				// Other values go out as plain form fields with no content type.
				mb.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
						RequestBody.create(null, postHash.get(key)));
			}
		}
		RequestBody requestBody = mb.build();
		Request request = new Request.Builder()
				.header("Authorization", "Client-ID " + IMGUR_CLIENT_ID)
				.url(System.getProperty("lantenix.upload", "http://192.168.1.105") + "/eyhgphp/eyhg/index.php/moveapi/shaidan/uploadshaidan").post(requestBody)
				.build();
		// OkHttp runs these callbacks on its own background thread rather than the UI thread, and
		// here they only log.
		mOkHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				AppLogUtil.log_i(TestActivity.class.getSimpleName(), e.getMessage());
			}

			@Override
			public void onResponse(Response response) {
				AppLogUtil.log_i(TestActivity.class.getSimpleName(), response.body().toString());
			}
		});
	}
}
