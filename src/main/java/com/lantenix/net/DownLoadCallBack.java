package com.lantenix.net;

/**
 * The listener a DownLoadInfo carries for its download.
 */
public interface DownLoadCallBack {
}
