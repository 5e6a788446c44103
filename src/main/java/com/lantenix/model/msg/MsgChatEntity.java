/*
 * Holds one chat message as public fields, plus a download state object that is created on first
 * read so callers always get a usable instance.
 */
package com.lantenix.model.msg;

import com.lantenix.net.DownLoadInfo;

public class MsgChatEntity {

	public String type;

	public int isCome;

	public long time;

	public String filePath;

	public String paketid;

	/**
	 * Both progress fields start at 0 and are changed only by direct field writes.
	 */
	public int progressState = 0;
	public int progressValue = 0;

	private DownLoadInfo downLoadInfo;

	/**
	 * Creates an empty DownLoadInfo on the first call and keeps it. If setDownLoadInfo(null) was
	 * called, the next call builds a fresh one, so this getter never returns null.
	 */
	public DownLoadInfo getDownLoadInfo() {
		if (downLoadInfo == null) {
			downLoadInfo = new DownLoadInfo();
		}
		return downLoadInfo;
	}

	public void setDownLoadInfo(DownLoadInfo downLoadInfo) {
		this.downLoadInfo = downLoadInfo;
	}

}
