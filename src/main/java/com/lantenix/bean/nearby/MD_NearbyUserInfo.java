/*
 * Extends MD_UserInfo with extra fields such as sign_content, distance, pets_num, is_zan and
 * content_format, each with a plain accessor, and every field here starts empty or zero. The
 * bdmobile getter and setter override the parent's methods and work only on this class's own
 * field.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.MD_UserInfo;

/**
 * 附近的同狗信息
 * 
 * 
 */
public class MD_NearbyUserInfo extends MD_UserInfo {

	private String sign_content = "";
	private String distance = "";
	/**
	 * Backs the overridden bdmobile accessors below; they read and write only this field.
	 */
	private String bdmobile = "";
	private String myself = "";
	private int pets_num = 0;
	/**
	 * An int kept alongside the String bdmobile; the two are set separately and nothing here keeps
	 * them in step.
	 */
	private int bdmobilephone=0;
	private String photo_des = "";
	private int is_zan = 0;
	private String content_format = "";

	/**
	 * Overrides the parent getter without calling it, so code holding an MD_UserInfo reference to
	 * this object still gets this class's value.
	 */
	@Override
	public String getBdmobile() {
		return bdmobile;
	}

	public int getBdmobilephone() {
		return bdmobilephone;
	}

	public String getContent_format() {
		return content_format;
	}

	public String getDistance() {
		return distance;
	}

	public int getIs_zan() {
		return is_zan;
	}

	public String getMyself() {
		return myself;
	}

	public int getPets_num() {
		return pets_num;
	}

	public String getPhoto_des() {
		return photo_des;
	}

	public String getSign_content() {
		return sign_content;
	}

	@Override
	public void setBdmobile(String bdmobile) {
		this.bdmobile = bdmobile;
	}

	public void setBdmobilephone(int bdmobilephone) {
		this.bdmobilephone = bdmobilephone;
	}

	public void setContent_format(String content_format) {
		this.content_format = content_format;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	public void setMyself(String myself) {
		this.myself = myself;
	}

	public void setPets_num(int pets_num) {
		this.pets_num = pets_num;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	public void setSign_content(String sign_content) {
		this.sign_content = sign_content;
	}

}
