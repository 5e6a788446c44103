/*
 * Serializable record of one chat message: sender and recipient ids, body, type, attachment path
 * and extension, direction, read flag, group id and database id, all reached through plain
 * accessors. The public isShowTime, progressState and progressValue fields bypass the accessors
 * and carry time-display and progress-bar state. DBChatGroup extends this class, so fields added
 * here also reach chat groups.
 */
package com.lantenix.db.model;

import java.io.Serializable;
import java.util.Date;

public class DBMessage implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
     * Starts false, and progressState and progressValue start at 0; callers set all three
     * directly.
     */
    public boolean isShowTime=false;
    /**
     * note:进度条的状态
     */
    public int progressState = 0;

    public int progressValue = 0;

    /***note:接受方ID*/
	private String toId;

	/***note:发送方ID*/
	private String fromId;

	/***note:正文内容*/
	private String body;

	/***note:类型*/
	private int type;

	/***note:附件路径*/
	private String filePath;

	/***note:附件扩展名*/
	private int extension = -1;

	/***note:收发方向*/
	private int isCome;

	/***note:是否已读*/
	private int isRead = 0;

	/***note:时间戳*/
	private String timeminitus = new Date().getTime() + "";

	/***note:分组的ID*/
	private int groupId;

	/***note:存数据库的唯一ID*/
	private int id;

	public String getBody() {
		return body;
	}

	public int getExtension() {
		return extension;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFromId() {
		return fromId;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getId() {
		return id;
	}

	public int getIsCome() {
		return isCome;
	}

	public int getIsRead() {
		return isRead;
	}

	/**
	 * Holds epoch milliseconds as a decimal string, taken from the clock when the object is built
	 * unless setTimeminitus replaces it.
	 */
	public String getTimeminitus() {
		return timeminitus;
	}

	public String getToId() {
		return toId;
	}

	public int getType() {
		return type;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setExtension(int extension) {
		this.extension = extension;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsCome(int isCome) {
		this.isCome = isCome;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public void setTimeminitus(String timeminitus) {
		this.timeminitus = timeminitus;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public void setType(int type) {
		this.type = type;
	}
}
