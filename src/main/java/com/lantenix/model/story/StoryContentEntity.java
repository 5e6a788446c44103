package com.lantenix.model.story;

import com.lantenix.model.MainEntity;

import java.util.ArrayList;

/**
 * Story detail record: the MainEntity header fields plus the ordered list of story segments in
 * content. Every getter and setter here except those for content overrides MainEntity, so callers
 * typed as MainEntity read these fields.
 */
public class StoryContentEntity extends MainEntity {
	private static final long serialVersionUID = 1L;

	private String addtime;

	/**
	 * Public as well as exposed through getContent, so code may read or replace the list directly.
	 * It is null until set; callers must check before iterating.
	 */
	public ArrayList<StoryEntity> content;
	
	
	private String disname;

	private String isfav;

	private String iszan;

	private String photo;

	/**
	 * pid, ppid and tlid are kept as separate raw strings; nothing here links or validates them.
	 */
	private String pid;

	/**
	 * Counts such as plnum and zan, and flags such as isfav and iszan, are held as strings, so
	 * arithmetic or comparison needs parsing by the caller.
	 */
	private String plnum;

	private String ppid;

	private String title;

	private String tlid;

	private String zan;

	/**
	 * @return the addtime
	 */
	 @Override
	 public String getAddtime() {
		// Overrides the parent getter with this class's own field, so a value stored through
		// MainEntity's field is not seen here.
		return addtime;
	}

	/**
	 * @return the content
	 */
	 public ArrayList<StoryEntity> getContent() {
		return content;
	}

	/**
	 * @return the disname
	 */
	 @Override
	 public String getDisname() {
		return disname;
	}

	/**
	 * @return the isfav
	 */
	 @Override
	 public String getIsfav() {
		return isfav;
	}

	/**
	 * @return the iszan
	 */
	 @Override
	 public String getIszan() {
		return iszan;
	}

	/**
	 * @return the photo
	 */
	 @Override
	 public String getPhoto() {
		return photo;
	}

	/**
	 * @return the pid
	 */
	 @Override
	 public String getPid() {
		return pid;
	}

	/**
	 * @return the plnum
	 */
	 @Override
	 public String getPlnum() {
		return plnum;
	}

	/**
	 * @return the ppid
	 */
	 @Override
	 public String getPpid() {
		return ppid;
	}

	/**
	 * @return the title
	 */
	 @Override
	 public String getTitle() {
		return title;
	}

	/**
	 * @return the tlid
	 */
	 @Override
	 public String getTlid() {
		return tlid;
	}

	/**
	 * @return the zan
	 */
	 @Override
	 public String getZan() {
		return zan;
	}

	/**
	 * @param addtime
	 *            the addtime to set
	 */
	 @Override
	 public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	 public void setContent(ArrayList<StoryEntity> content) {
		this.content = content;
	}

	/**
	 * @param disname
	 *            the disname to set
	 */
	 @Override
	 public void setDisname(String disname) {
		this.disname = disname;
	}

	/**
	 * @param isfav
	 *            the isfav to set
	 */
	 @Override
	 public void setIsfav(String isfav) {
		this.isfav = isfav;
	}

	/**
	 * @param iszan
	 *            the iszan to set
	 */
	 @Override
	 public void setIszan(String iszan) {
		this.iszan = iszan;
	}

	/**
	 * @param photo
	 *            the photo to set
	 */
	 @Override
	 public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * @param pid
	 *            the pid to set
	 */
	 @Override
	 public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @param plnum
	 *            the plnum to set
	 */
	 @Override
	 public void setPlnum(String plnum) {
		this.plnum = plnum;
	}

	/**
	 * @param ppid
	 *            the ppid to set
	 */
	 @Override
	 public void setPpid(String ppid) {
		this.ppid = ppid;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	 @Override
	 public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param tlid
	 *            the tlid to set
	 */
	 @Override
	 public void setTlid(String tlid) {
		this.tlid = tlid;
	}

	/**
	 * @param zan
	 *            the zan to set
	 */
	 @Override
	 public void setZan(String zan) {
		this.zan = zan;
	}

}
