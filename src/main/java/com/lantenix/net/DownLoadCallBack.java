/*
 * Callback pair for a download, given the DownLoadInfo it belongs to.
 */
package com.lantenix.net;

import java.io.File;

/**
 * The listener a DownLoadInfo carries for its download.
 */
public interface DownLoadCallBack {

	void didDownLoadSuccess(DownLoadInfo info, File file);

	void didDownLoadFail(DownLoadInfo info, String errorMessage);
}
