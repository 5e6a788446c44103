/*
 * Holds one comment together with values from the entry it replies to. Fields such as pnickname,
 * pavatar, pcontent, paudio and ptime mirror nickname, avatar, content, audio and time for that
 * parent. Besides text, it keeps two DownLoadInfo objects and progress and animation counters, so
 * one object carries download and display state for both audio clips. Most text fields are private
 * with pass-through accessors, while the level, audio-time and playback fields are public.
 */
package com.lantenix.model.main;

import com.lantenix.model.BaseEntity;
import com.lantenix.net.DownLoadInfo;

public class PinlunEntity extends BaseEntity {
	/**
	 * Pinned at 1L so Java serialization does not fall back to an id computed from the class
	 * shape. A computed id would change whenever fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	private String time;
	private String uid;
	private String nickname;
	private String avatar;
	private String content;
	private String disname;
	private String goldnum;
	private String pub_uid;
	private String tlid;
	private String puid;
	private String pnickname;
	private String pavatar;
	private String pcontent;// 父评论内容
	private String pdisname;
	private String pgoldnum;
	private String parent_pid;
	private String parent_pcid;
	private String paudio;
	private String pcid;
	private String pid;
	private String audio;
	private String pindex;// 楼层
	/**
	 * puser_level, user_level, audio_time and paudio_time are public and also have accessors, so
	 * writes may come through either path.
	 */
	public String puser_level;
	public String user_level;
	public String audio_time;
	public String paudio_time;
	// 父自己语音下载
	private DownLoadInfo pDownLoadInfo;
	// 自己语音下载
	private DownLoadInfo downLoadInfo;
	// 父语音进度条显示
	public int pProgressValue;
	// 父识别语音动画
	public int pTagId;
	// 父语音动画状态
	public int pProgressState = 0;
	// 语音进度条显示
	public int progressValue;
	// 识别语音动画
	public int tagId;
	// 语音动画状态
	public int progressState = 0;
	// 父自己时间
	private String ptime;

	public String getAudio() {
		return audio;
	}

	public String getAudio_time() {
		return audio_time;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getDisname() {
		return disname;
	}

	/**
	 * Creates the DownLoadInfo on the first call and then returns the same instance. Callers never
	 * get null, and any state they put into it stays on this entity.
	 */
	public DownLoadInfo getDownLoadInfo() {
		if (downLoadInfo == null) {
			downLoadInfo = new DownLoadInfo();
		}
		return downLoadInfo;
	}

	public String getGoldnum() {
		return goldnum;
	}

	public String getNickname() {
		return nickname;
	}

	public String getParent_pcid() {
		return parent_pcid;
	}

	public String getParent_pid() {
		return parent_pid;
	}

	public String getPaudio() {
		return paudio;
	}

	public String getPaudio_time() {
		return paudio_time;
	}

	public String getPavatar() {
		return pavatar;
	}

	public String getPcid() {
		return pcid;
	}

	public String getPcontent() {
		return pcontent;
	}

	public String getPdisname() {
		return pdisname;
	}

	/**
	 * Works like getDownLoadInfo for the parent's clip. There is no matching setter, so once
	 * created this instance stays for the entity's lifetime.
	 */
	public DownLoadInfo getPdownLoadInfo() {
		if (pDownLoadInfo == null) {
			pDownLoadInfo = new DownLoadInfo();
		}
		return pDownLoadInfo;
	}

	public String getPgoldnum() {
		return pgoldnum;
	}

	public String getPid() {
		return pid;
	}

	/**
	 * Kept as text, so ordering entries by pindex needs parsing. Plain string order puts "10"
	 * before "9".
	 */
	public String getPindex() {
		return pindex;
	}

	public String getPnickname() {
		return pnickname;
	}

	public String getPtime() {
		return ptime;
	}

	public String getPub_uid() {
		return pub_uid;
	}

	public String getPuid() {
		return puid;
	}

	public String getPuser_level() {
		return puser_level;
	}

	public String getTime() {
		return time;
	}

	public String getTlid() {
		return tlid;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_level() {
		return user_level;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisname(String disname) {
		this.disname = disname;
	}

	/**
	 * Accepts null. The next getDownLoadInfo call then builds a fresh DownLoadInfo, dropping
	 * whatever the old one held.
	 */
	public void setDownLoadInfo(DownLoadInfo downLoadInfo) {
		this.downLoadInfo = downLoadInfo;
	}

	public void setGoldnum(String goldnum) {
		this.goldnum = goldnum;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setParent_pcid(String parent_pcid) {
		this.parent_pcid = parent_pcid;
	}

	public void setParent_pid(String parent_pid) {
		this.parent_pid = parent_pid;
	}

	public void setPaudio(String paudio) {
		this.paudio = paudio;
	}

	public void setPaudio_time(String paudio_time) {
		this.paudio_time = paudio_time;
	}

	public void setPavatar(String pavatar) {
		this.pavatar = pavatar;
	}

	public void setPcid(String pcid) {
		this.pcid = pcid;
	}

	public void setPcontent(String pcontent) {
		this.pcontent = pcontent;
	}

	public void setPdisname(String pdisname) {
		this.pdisname = pdisname;
	}

	public void setPgoldnum(String pgoldnum) {
		this.pgoldnum = pgoldnum;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPindex(String pindex) {
		this.pindex = pindex;
	}

	public void setPnickname(String pnickname) {
		this.pnickname = pnickname;
	}

	public void setPtime(String ptime) {
		this.ptime = ptime;
	}

	public void setPub_uid(String pub_uid) {
		this.pub_uid = pub_uid;
	}

	public void setPuid(String puid) {
		this.puid = puid;
	}

	public void setPuser_level(String puser_level) {
		this.puser_level = puser_level;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTlid(String tlid) {
		this.tlid = tlid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

}
