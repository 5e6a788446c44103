/*
 * Describes one queued upload held in the database. It records who the upload belongs to (uid,
 * pid), its type, target url, post and file parameters, file and audio paths, and an upload state.
 * DBOfflineQueueHelper saves and queries these rows, and its getOffLinePhoto filters on type equal
 * to HTTP_TYPE_PHOTO. The public progressValue, photo, title and position fields are set directly
 * rather than through accessors.
 */
package com.lantenix.db.model;

public class DBOfflineQueue {
	/*** http类型 */
	public static final String HTTP_TYPE_PHOTO = "PHOT";

	/*** http类型 */
	public static final String HTTP_TYPE_STORY = "ALBUM";

	/*** note:数据库中的id */
	private int id;
	/*** note:上传状态 */
	private int state = STATE_READ;
	/*** note:用户id */
	private String uid;
	/*** note:宠物id */
	private String pid;
	/*** note:post参数 */
	private String params;
	/*** note:描述 */
	private String des;
	/*** note:上传数据的类型 */
	private String type;
	/*** note:上传数据的地址 */
	private String url;
	/*** note:上传其它JSON参数 */
	private String fileParams;
	/*** note:上传文件路径 */
	private String filePath;
	
	private String audioPath;
	
	

	public String getAudioPath() {
		return audioPath;
	}

	public void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
	}

	public String getDes() {
		return des;
	}

	public String getFileParams() {
		return fileParams;
	}

	public String getFilePath() {
		return filePath;
	}

	public int getId() {
		return id;
	}

	public String getParams() {
		return params;
	}

	public String getPid() {
		return pid;
	}

	/**
	 * State starts at STATE_READ (1). The other values defined here are STATE_UPLOADING (2) and
	 * STATE_UPLOAD_FAIL (3), and setState does not limit input to these three.
	 */
	public int getState() {
		return state;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getUrl() {
		return url;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setFileParams(String fileParams) {
		this.fileParams = fileParams;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 进度条的值显示
	 */
	public int progressValue = 0;

	/**
	 * 控制列表图片的显示
	 */
	public String photo;

	public String title;

	/**
	 * The state initializer can name these constants before their declaration because static
	 * fields are set up before any instance is built.
	 */
	public int position;
	/*** 上传 */
	public static final int STATE_UPLOADING = 2;

	/*** 已经读取 */
	public static final int STATE_READ = 1;

	/*** 上传失败 */
	public static final int STATE_UPLOAD_FAIL = 3;
}
