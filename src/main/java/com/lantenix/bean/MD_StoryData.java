package com.lantenix.bean;

import com.lantenix.bean.user.MD_PetInfo;

import java.util.ArrayList;

/**
 * Every field starts null or 0 until set. is_zan is an int, while zan and plnum are counts held as
 * Strings.
 */
public class MD_StoryData extends BaseBean {

	private String pid;
	private String ppid;
	private String title;
	private String template;
	private String share_target;
	private String photo;
	private String zan;
	/**
	 * Held as an int, while the matching count zan is a String, so each needs its own handling.
	 */
	private int is_zan;
	private String plnum;
	private MD_PetInfo pet_info;
	private String tlid;
	private String disname;
	private String addtime;
	/**
	 * Protected, unlike the other fields, so subclasses can reach the list directly.
	 */
	protected ArrayList<MD_Zan> zan_list;
	/**
	 * content and zan_list are returned and replaced directly, without a copy.
	 */
	private ArrayList<MD_StoryItem> content;
	/**
	 * user_info and pet_info may be null when the data leaves them out.
	 */
	private MD_UserInfo user_info;

	/**
	 * @return the addtime
	 */
	public String getAddtime() {
		return addtime;
	}

	/**
	 * @return the content
	 */
	public ArrayList<MD_StoryItem> getContent() {
		return content;
	}

	/**
	 * @return the disname
	 */
	public String getDisname() {
		return disname;
	}

	/**
	 * @return the is_zan
	 */
	public int getIs_zan() {
		return is_zan;
	}

	/**
	 * @return the pet_info
	 */
	public MD_PetInfo getPet_info() {
		return pet_info;
	}

	/**
	 * @return the photo
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * @return the plnum
	 */
	public String getPlnum() {
		return plnum;
	}

	/**
	 * @return the ppid
	 */
	public String getPpid() {
		return ppid;
	}

	/**
	 * @return the share_target
	 */
	public String getShare_target() {
		return share_target;
	}

	/**
	 * @return the template
	 */
	public String getTemplate() {
		return template;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the tlid
	 */
	public String getTlid() {
		return tlid;
	}

	/**
	 * @return the user_info
	 */
	public MD_UserInfo getUser_info() {
		return user_info;
	}

	/**
	 * @return the zan
	 */
	public String getZan() {
		return zan;
	}

	/**
	 * @return the zan_list
	 */
	public ArrayList<MD_Zan> getZan_list() {
		return zan_list;
	}

	/**
	 * @param addtime
	 *            the addtime to set
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(ArrayList<MD_StoryItem> content) {
		this.content = content;
	}

	/**
	 * @param disname
	 *            the disname to set
	 */
	public void setDisname(String disname) {
		this.disname = disname;
	}

	/**
	 * @param is_zan
	 *            the is_zan to set
	 */
	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	/**
	 * @param pet_info
	 *            the pet_info to set
	 */
	public void setPet_info(MD_PetInfo pet_info) {
		this.pet_info = pet_info;
	}

	/**
	 * @param photo
	 *            the photo to set
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * @param pid
	 *            the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * @param plnum
	 *            the plnum to set
	 */
	public void setPlnum(String plnum) {
		this.plnum = plnum;
	}

	/**
	 * @param ppid
	 *            the ppid to set
	 */
	public void setPpid(String ppid) {
		this.ppid = ppid;
	}

	/**
	 * @param share_target
	 *            the share_target to set
	 */
	public void setShare_target(String share_target) {
		this.share_target = share_target;
	}

	/**
	 * @param template
	 *            the template to set
	 */
	public void setTemplate(String template) {
		this.template = template;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param tlid
	 *            the tlid to set
	 */
	public void setTlid(String tlid) {
		this.tlid = tlid;
	}

	/**
	 * @param user_info
	 *            the user_info to set
	 */
	public void setUser_info(MD_UserInfo user_info) {
		this.user_info = user_info;
	}

	/**
	 * @param zan
	 *            the zan to set
	 */
	public void setZan(String zan) {
		this.zan = zan;
	}

	/**
	 * @param zan_list
	 *            the zan_list to set
	 */
	public void setZan_list(ArrayList<MD_Zan> zan_list) {
		this.zan_list = zan_list;
	}

}
