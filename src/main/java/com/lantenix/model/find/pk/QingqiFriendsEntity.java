/*
 * Holds one contact row: avatar, display name, phone, user and pet ids, relationship, sex, tag and
 * type text, plus three booleans for added, shown and selected state. All fields are private, with
 * pass-through accessors.
 */
package com.lantenix.model.find.pk;

import com.lantenix.model.BaseEntity;

public class QingqiFriendsEntity extends BaseEntity{
    //头像
    private String avatar;
	//名称
    private String disname;
    private String isnew;
    private String mobile;
    //宠物ID
    private String pid;
    //本人与宠物关系
    private String rlstatus;
    private String rltypename;
    private String sex;
    private String tagName;
    private String typename;
    //工作单位or预约中or纳尼
    private String typetxt;
    //这个人的用户id
    private String uid;
	
	//是否已经添加
	private boolean alreadRen;
    //是否在字母的首位显示更新
	private boolean isShow;
	//是否选中
	private boolean isSelect;
	public String getAvatar() {
		return avatar;
	}
	public String getDisname() {
		return disname;
	}
	public String getIsnew() {
		return isnew;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPid() {
		return pid;
	}
	public String getRlstatus() {
		return rlstatus;
	}
	public String getRltypename() {
		return rltypename;
	}
	public String getSex() {
		return sex;
	}
	public String getTagName() {
		return tagName;
	}
	public String getTypename() {
		return typename;
	}
	public String getTypetxt() {
		return typetxt;
	}
	public String getUid() {
		return uid;
	}
	/**
	 * The three booleans default to false and are separate from the string fields; within this
	 * class, only their setters change them.
	 */
	public boolean isAlreadRen() {
		return alreadRen;
	}
	/**
	 * The getter names isSelect and isShow pair with setSelect and setShow, so bean-style tools
	 * see properties named select and show, not isSelect or isShow.
	 */
	public boolean isSelect() {
		return isSelect;
	}
	public boolean isShow() {
		return isShow;
	}
	public void setAlreadRen(boolean alreadRen) {
		this.alreadRen = alreadRen;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setDisname(String disname) {
		this.disname = disname;
	}
	public void setIsnew(String isnew) {
		this.isnew = isnew;
	}
	/**
	 * Stores the mobile number exactly as given; no formatting or check happens here.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	/**
	 * Relationship status and type name are independent strings, so setting one does not update
	 * the other.
	 */
	public void setRlstatus(String rlstatus) {
		this.rlstatus = rlstatus;
	}
	public void setRltypename(String rltypename) {
		this.rltypename = rltypename;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public void setTypetxt(String typetxt) {
		this.typetxt = typetxt;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
