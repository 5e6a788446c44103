/*
 * Describes one file download: its save location, source url and tag, progress counters, priority,
 * resume flag, request state and the xUtils HttpHandler that runs it. The constructor fixes the
 * save directory. setSaveFileName must be called before getFilePath or toString give a full path.
 * current and total are plain fields set from outside; nothing here computes them.
 */
package com.lantenix.net;

import android.os.Environment;

import com.lantenix.enums.HttpReqState;
import com.lantenix.util.FileUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.Serializable;

public class DownLoadInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	// 保存的文件名
	private String saveFileName;
	// 保存文件路径
	private String saveFilePath;
	private String url;
	private String tag;
	private long current;// 当前下载进度
	private long total;// 总大小
	/**
	 * Every new download starts at level 2 until setLevel changes it.
	 */
	private int level = 2;// 优先级
	private DownLoadCallBack downLoadCallBack;
	/**
	 * Defaults to true; setIsResume and setResume both write this one field.
	 */
	private boolean isResume = true;
	private HttpHandler<File> httpHandler;
	/**
	 * A new download starts in HttpReqState.star and stays there until setState is called.
	 */
	private HttpReqState state = HttpReqState.star;
	private boolean stopRemove = true;

	/**
	 * With an SD card the directory is the external storage root plus FileUtils.getDownloadDir(),
	 * created with mkdirs if absent. Without one, getDownloadDir() alone is used and no directory
	 * is created.
	 */
	public DownLoadInfo() {
		if (FileUtils.isSdCardAvailable()) {
			saveFilePath = Environment.getExternalStorageDirectory() + FileUtils.getDownloadDir();
			File d = new File(saveFilePath);
			if (!d.exists()) {
				d.mkdirs();
			}
		} else {
			saveFilePath = FileUtils.getDownloadDir();
		}
	}

	public long getCurrent() {
		return current;
	}

	public DownLoadCallBack getDownLoadCallBack() {
		return downLoadCallBack;
	}

	/**
	 * Directory and name are joined with no separator added, so the directory string must already
	 * end with one. With no name set, the result ends in the text null.
	 */
	public String getFilePath() {
		return this.saveFilePath + this.saveFileName;
	}

	public HttpHandler<File> getHttpHandler() {
		return httpHandler;
	}

	public boolean getIsResume() {
		return isResume;
	}

	public int getLevel() {
		return level;
	}

	public String getSaveFileName() {
		return saveFileName;
	}

	public String getSaveFilePath() {
		return saveFilePath;
	}

	public HttpReqState getState() {
		return state;
	}

	public String getTag() {
		return tag;
	}

	public long getTotal() {
		return total;
	}

	public String getUrl() {
		return url;
	}

	public boolean isStopRemove() {
		return stopRemove;
	}

	public void setCurrent(long current) {
		this.current = current;
	}

	public void setDownLoadCallBack(DownLoadCallBack downLoadCallBack) {
		this.downLoadCallBack = downLoadCallBack;
	}

	public void setHttpHandler(HttpHandler<File> httpHandler) {
		this.httpHandler = httpHandler;
	}

	public void setIsResume(boolean isResume) {
		this.isResume = isResume;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setResume(boolean isResume) {
		this.isResume = isResume;
	}

	public void setSaveFileName(String saveFileName) {
		this.saveFileName = saveFileName;
	}

	public void setSaveFilePath(String saveFilePath) {
		this.saveFilePath = saveFilePath;
	}

	public void setState(HttpReqState state) {
		this.state = state;
	}

	public void setStopRemove(boolean stopRemove) {
		this.stopRemove = stopRemove;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Builds the path by the same plain concatenation as getFilePath, followed by the tag.
		return String.format("路径：%s tag:%s ", getSaveFilePath() + getSaveFileName(), getTag());
	}

}
