package com.lantenix.bean;

import java.util.ArrayList;

/**
 * 推荐数据
 * 
 */
public class MD_TJ_Content extends BaseBean {
	private String s_icon;// 分类小图标
	private String bg_pic;// 大的分类图标
	private String target;// 跳转的target
	private String title;
	private String subtitle;
	private ArrayList<MD_Photo> photos;// 图片对象

	/**
	 * @return the bg_pic
	 */
	public String getBg_pic() {
		return bg_pic;
	}

	/**
	 * @return the photos
	 */
	public ArrayList<MD_Photo> getPhotos() {
		return photos;
	}

	/**
	 * @return the s_icon
	 */
	public String getS_icon() {
		return s_icon;
	}

	/**
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * @return the target
	 */
	public String getTarget() {
		return target;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param bg_pic
	 *            the bg_pic to set
	 */
	public void setBg_pic(String bg_pic) {
		this.bg_pic = bg_pic;
	}

	/**
	 * @param photos
	 *            the photos to set
	 */
	public void setPhotos(ArrayList<MD_Photo> photos) {
		this.photos = photos;
	}

	/**
	 * @param s_icon
	 *            the s_icon to set
	 */
	public void setS_icon(String s_icon) {
		this.s_icon = s_icon;
	}

	/**
	 * @param subtitle
	 *            the subtitle to set
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * @param target
	 *            the target to set
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
