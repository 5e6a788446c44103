package com.lantenix.net;

import java.io.File;

/**
 * 下载完成后回调信息
 */
public interface DownloadListener {

    /**
     * 下载成功，返回文件
     */
    void didDownLoadSuccess(String url, File file);

    /**
     * 下载失败，返回原因
     */
    void didDownLoadFail(String url, int errorCode, String errorMessage);

}
