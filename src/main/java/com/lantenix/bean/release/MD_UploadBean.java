/*
 * Stores a partial upload as a row of upload_tab, with helpers that load, save and delete rows
 * through the DhDB fetched from IocContainer on each call. The int constants are marked NoColumn
 * so they stay out of the table. Several constants share a number, such as NORMAL and STORY at 0,
 * so a stored value alone does not show which set it came from. Callers build a bean, save it, and
 * later load it back by id.
 */
package com.lantenix.bean.release;

import com.lantenix.db.DhDB;
import com.lantenix.db.ann.Column;
import com.lantenix.db.ann.Entity;
import com.lantenix.db.ann.NoColumn;
import com.lantenix.ioc.IocContainer;

/** 上传数据的不完整条目 */
@Entity(table="upload_tab")
public class MD_UploadBean {
	
	/** 普通ord类型 */
	@NoColumn
	public static final int NORMAL = 0;
	
	/** 离线上传类型 */
	@NoColumn
	public static final int OFFLINE = 1;
	

	/** 上传失败 */
	@NoColumn
	public static final int FAIL = 2;
	/** 上传有图片的condition */
	@NoColumn
	public static final int IMAGE = 1;
	
	/** 换话题类型 */
	@NoColumn
	public static final int TOPIC = 2;
	
	/** 随便说说 */
	@NoColumn
	public static final int STORY = 0;
	
	/** 养宠记更换图片 */
	@NoColumn
	public static final int EPETSOMTION = 3;
	
	/** 最新养宠记更换图片Gif */
	@NoColumn
	public static final int NEWEPETSOMTION = 4;

	@Column(pk = true)
	public long id;
	
	public String uid;
	public int type; // 离线上传状态
	public String time; // 上传时间
	/***
	 * START:0 FIANL:1 FAIL:2
	 * STORY:0
	 */
	public int state; // 上传离线的状态
	
	public String content;
	
	public String title;
	
	
	public MD_UploadBean() {
		super();
	}

	/**
	 * Sets type, time and state only; id, uid, content and title keep their defaults of 0 and
	 * null.
	 */
	public MD_UploadBean(int type,String time,int state){
		
		this.type=type;
		this.time=time;
		this.state=state;
	}
	 
	public String getContent() {
		return content;
	}
	
	public long getId() {
		return id;
	}
	public int getState() {
		return state;
	}
	public String getTime() {
		return time;
	}
	
	public String getTitle() {
		return title;
	}
	
	public int getType() {
		return type;
	}
	
	public String getUid() {
		return uid;
	}

	/**
	 * Returns the stored row with this id if DhDB finds one, otherwise this object, so the result
	 * is never null and callers can't tell from it alone which case occurred.
	 */
	public MD_UploadBean isExit(long id) {

		MD_UploadBean bean = IocContainer.getShare().get(DhDB.class)
				.load(MD_UploadBean.class, id);
		if (bean == null)
			return this;
		return bean;
	}
	
	public static void delBean(MD_UploadBean b){
		
		IocContainer.getShare().get(DhDB.class)
		.delete(b);
	}
	public static MD_UploadBean loadUploadBean(long bid){
		
		return IocContainer.getShare().get(DhDB.class).load(MD_UploadBean.class, bid);
	}
	
	public void save() {
	
		IocContainer.getShare().get(DhDB.class).save(this);
	
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
}
