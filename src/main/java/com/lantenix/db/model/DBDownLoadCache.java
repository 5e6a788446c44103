package com.lantenix.db.model;

import com.lantenix.util.DateParser;

/**
 * Records one downloaded file: its source url, saved name and path, and when it was saved.
 */
public class DBDownLoadCache {
	/**
     *下载的类型，默认下载amr文件
     */
    private String fileType = "AMR";

    public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/***note:表示缓存id号*/
    private int id;

    /***note:下载地址*/
    private String url;

    /***note:下载后保存文件名*/
    private String saveFileName;

    /***note:下载后保存文件完整路径*/
    private String saveFilePath;

    /***note:保存时间*/
    private String saveTime = DateParser.now();

    /**
     * 获取id
     * @return
     */
	public int getId() {
		return id;
	}

	/**
     * 获取下载文件名
     * @return
     */
	public String getSaveFileName() {
		return saveFileName;
	}

	/**
	 * 获取下载文件路径
	 * @return
	 */
	public String getSaveFilePath() {
		return saveFilePath;
	}

	/**
	 * 获取下载时间
	 * @return
	 */
	public String getSaveTime() {
		return saveTime;
	}

	/**
	 * 获取下载地址
	 * @return
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置ID
	 * 
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 设置下载文件名
	 * @param saveFileName
	 */
	public void setSaveFileName(String saveFileName) {
		this.saveFileName = saveFileName;
	}

	/**
	 * 设置下载文件路径
	 * @param saveFilePath
	 */
	public void setSaveFilePath(String saveFilePath) {
		this.saveFilePath = saveFilePath;
	}

	/**
	 * 设置下载时间
	 * 
	 * @param saveTime
	 */
	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	/**
	 * 设置下载地址
	 * 
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
