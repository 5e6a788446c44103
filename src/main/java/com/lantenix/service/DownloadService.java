/*
 * A bound service whose check call asks the server for the current welcome advert and caches it.
 * The JSON callback either clears the stored record or downloads the image. Only after a
 * successful download does it write the advert JSON, with the file's absolute path added as
 * localPath, under one preference key. A failure of either request leaves the stored record as it
 * was.
 */
package com.lantenix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.DownloadListener;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.HomeApi;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;

import java.io.File;

/**
 * 欢迎页广告图：取最新的广告并下载图片，下次启动时欢迎页从本地显示(SharePrefence "welcomeadv")
 */
public class DownloadService extends Service {

	public class MyBinder extends Binder {
		public DownloadService getService() {
			return DownloadService.this;
		}
	}

	private final MyBinder binder = new MyBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * 服务器返回 data: {url, size, ctime, target}；没有广告时清除本地记录
	 */
	public void check() {
		HomeApi.getWelcome(this, new JsonResponseListener() {
			@Override
			public void didSuccess(String url, JSONObject object) {
				final JSONObject adv = object.getJSONObject("data");
				// A missing data object or an empty url writes an empty string under the key, so
				// the previous advert record is dropped.
				if (adv == null || StrUtil.isEmpty(adv.getString("url"))) {
					SharePrefenceUtil.defaultCenter().putKeyForValue("welcomeadv", "");
					return;
				}
				new NetRequest(adv.getString("url"), new DownloadListener() {
					@Override
					public void didDownLoadSuccess(String url, File file) {
						// adv is final so this download callback adds the path to the same object
						// that came from the server before it is saved.
						adv.put("localPath", file.getAbsolutePath());
						SharePrefenceUtil.defaultCenter().putKeyForValue("welcomeadv", adv.toJSONString());
					}

					@Override
					public void didDownLoadFail(String url, int errorCode, String errorMessage) {
					}
				}).download();
			}

			@Override
			public void didFail(String url, String errorCode) {
			}
		}).execute();
	}
}
