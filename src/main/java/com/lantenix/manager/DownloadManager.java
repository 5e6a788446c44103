/*
 * Runs a download described by a DownLoadInfo. It marks the info loading, fetches the URL through
 * NetRequest, copies the received file to the info's save folder and file name, then sets end or
 * stop and reports to the info's DownLoadCallBack.
 */
package com.lantenix.manager;

import com.lantenix.enums.HttpReqState;
import com.lantenix.net.DownLoadInfo;
import com.lantenix.net.DownloadListener;
import com.lantenix.net.NetRequest;
import com.lantenix.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 下载任务：把 DownLoadInfo 的 url 下载到它的保存路径，完成后告诉它的 DownLoadCallBack
 */
public class DownloadManager {

	private static DownloadManager instance;

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void addTask(final DownLoadInfo info) {
		info.setState(HttpReqState.loading);
		new NetRequest(info.getUrl(), new DownloadListener() {

			@Override
			public void didDownLoadSuccess(String url, File file) {
				File target = new File(info.getSaveFilePath(), info.getSaveFileName());
				try {
					// A missing temporary file goes through the fail path, so the caller gets a
					// single failure callback and state stop. Only the message reaches the
					// callback, not the code 1.
					FileUtil.write(new FileInputStream(file), target);
				} catch (FileNotFoundException e) {
					didDownLoadFail(url, 1, e.getMessage());
					return;
				}
				// The state is set before the callback so the receiver sees the finished state.
				info.setState(HttpReqState.end);
				info.getDownLoadCallBack().didDownLoadSuccess(info, target);
			}

			@Override
			public void didDownLoadFail(String url, int errorCode, String errorMessage) {
				info.setState(HttpReqState.stop);
				info.getDownLoadCallBack().didDownLoadFail(info, errorMessage);
			}
		}).download();
	}
}
