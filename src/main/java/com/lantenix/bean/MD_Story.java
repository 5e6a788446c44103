package com.lantenix.bean;

/**
 * All fields start null. md_photo must be checked before it is read.
 */
public class MD_Story extends BaseBean {
	private String story_title;// 故事名称
	private String icon_cd;// 故事图标
	private MD_Photo md_photo;

	/**
	 * @return the icon_cd
	 */
	public String getIcon_cd() {
		return icon_cd;
	}

	/**
	 * @return the md_photo
	 */
	public MD_Photo getMd_photo() {
		return md_photo;
	}

	/**
	 * @return the story_title
	 */
	public String getStory_title() {
		return story_title;
	}

	/**
	 * @param icon_cd
	 *            the icon_cd to set
	 */
	public void setIcon_cd(String icon_cd) {
		this.icon_cd = icon_cd;
	}

	/**
	 * @param md_photo
	 *            the md_photo to set
	 */
	public void setMd_photo(MD_Photo md_photo) {
		this.md_photo = md_photo;
	}

	/**
	 * @param story_title
	 *            the story_title to set
	 */
	public void setStory_title(String story_title) {
		this.story_title = story_title;
	}

}
