/*
 * Stores one image or file record as a row of the image table and offers helpers to save it and to
 * delete or query rows by oid. Each helper fetches the shared DhDB from IocContainer on every
 * call, so the container must already hold a DhDB before any of them runs. Public fields map to
 * columns by name, except uploadState and uploadTime, which Column renames, and audio_time, which
 * NoColumn keeps out of the table.
 */
package com.lantenix.bean.release;

import com.lantenix.db.DhDB;
import com.lantenix.db.ann.Column;
import com.lantenix.db.ann.Entity;
import com.lantenix.db.ann.NoColumn;
import com.lantenix.ioc.IocContainer;

import java.util.List;

@Entity(table = "image")
public class MD_GridItem {
	
	/**
	 * The constants ending in _TYPE share one set of small ints and those ending in _STATE
	 * another; nothing in this class checks that type or uploadState holds one of them.
	 */
	public static final int LACTION_TYPE = 1;
	public static final int NET_TYPE = 2;
	public static final int ADD_TYPE = 3;
	public static final int SUCCESS_STATE = 2;
	public static final int FAIL_STATE = 3;
	public static final int WAIT_UPLOAD_STATE = 4;
	public static final int UPLOADING_STATE = 5;
	@Column(pk = true)
	public long id;
	public String size;
	@NoColumn
	public String audio_time;
	@Column(name = "upload_state")
	public int uploadState;
	@Column(name = "upload_time")
	public String uploadTime;
	public String path;
	public long oid;
	public String fileType;
	public int type; // 这个grid是网络帖子还是本地图库
	public String ids;
	/**
	 * === 0 非封面 === 1 封面
	 */
	public int cover = 0;

	public int getCover() {
		return cover;
	}
	public void setCover(int cover) {
		this.cover = cover;
	}
	public long getId() {
		return id;
	}
	public String getSize() {
		return size;
	}
	public int getUploadState() {
		return uploadState;
	}
	public String getUploadTime() {
		return uploadTime;
	}
	public String getPath() {
		return path;
	}
	public long getOid() {
		return oid;
	}
	public String getFileType() {
		return fileType;
	}

	public int getType() {
		return type;
	}

	public String getIds() {
		return ids;
	}

	public void setId(long id) {
		this.id = id;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}
	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setOid(long oid) {
		this.oid = oid;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getAudio_time() {
		return audio_time;
	}
	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public void setIds(String ids) {
		this.ids = ids;
	}
	
	public void save() {
		
		// Writes this object through DhDB, using the field-to-column mapping declared by the
		// annotations above.
		IocContainer.getShare().get(DhDB.class).save(this);
		
	}
	public static void delAllByOid(long oid) {

		// The clause refers to the oid column as :oid and binds it to the argument, so every row
		// with that oid is removed.
		IocContainer.getShare().get(DhDB.class).delete(MD_GridItem.class,
				":oid=?", oid);
	}

	public static List<MD_GridItem> getItemList(long oid) {

		// Returns every row whose oid column equals the argument, whatever its upload state.
		return IocContainer
				.getShare()
				.get(DhDB.class)
				.queryList(MD_GridItem.class, ":oid=? ", oid);
	}

	public static List<MD_GridItem> getDBList(long oid, int upload_state) {
		// The clause uses the column name upload_state, the name that Column gives uploadState, so
		// rows must match both the oid and the state passed in.
		return IocContainer
				.getShare()
				.get(DhDB.class)
				.queryList(MD_GridItem.class, ":oid=? and :upload_state==?", oid,upload_state);
	}
}
