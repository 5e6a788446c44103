package com.lantenix.bean;

import com.lantenix.bean.user.MD_Bind;
import com.lantenix.bean.user.MD_PetInfo;

import java.util.ArrayList;
import java.util.Collections;

/**
 * User data bean shared by several screens. Most fields are left null until set, except rlstatus,
 * add_time and the button flags, which have defaults.
 */
public class MD_UserInfo extends BaseBean {

	protected String address;// 地址
	protected String avatar;// 头像地址
	protected String bdmobile;
	/**
	 * Held as a String code, not a number, so compare against "0", "1" or "2".
	 */
	protected String gender;// 性别（未知 0、男 1、女 2）
	protected String gutoumoney;// 金额
	protected boolean isChoose = false;// 选中状态
	protected boolean isInGroup = false;// 是否在项目中
	/**
	 * Held as a String, so callers must parse it before comparing levels.
	 */
	protected String level;// 等级（0-刚入门，1-初级饲养员，2-中级饲养员……）
	protected String level_icon;// 等级节点icon
	protected int need_score;
	protected String nickname;// 昵称
	protected ArrayList<MD_PetInfo> pets;
	protected String phone;

	protected MD_Bind phoneBind;

	protected String pinyin;// 拼音
	protected MD_Bind qqBind;

	protected int score;
	protected String uid;
	protected MD_Bind weiboBind;
	protected MD_Bind weixinBind;
	/**
	 * Defaults to "0", not following, so an unset value still parses as a valid state.
	 */
	protected String rlstatus = "0";// 关注状态:互相关注 2、关注了 1、未关注 0


	/**
	 * Defaults to an empty string rather than null, so it can be shown without a null check.
	 */
	protected String add_time = "";// 用户关注的添加日期

	/**
	 * Both button flags default to true. A screen hides a button by clearing its flag.
	 */
	protected boolean isShowBtnMsg = true;// 是否显示 消息按钮
	protected boolean isShowBtnCare = true;// 是否显示 关注和互相被关注按钮
	
	/**
	 * @return the add_time
	 */
	public String getAdd_time() {
		return add_time;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @return the avatar
	 */
	public String getAvatar() {
		return avatar;
	}

	/**
	 * @return the bdmobile
	 */
	public String getBdmobile() {
		return bdmobile;
	}

	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @return the gutoumoney
	 */
	public String getGutoumoney() {
		return gutoumoney;
	}

	public String getLevel() {
		return level;
	}

	/**
	 * @return the level_icon
	 */
	public String getLevel_icon() {
		return level_icon;
	}

	/**
	 * @return the need_score
	 */
	public int getNeed_score() {
		return need_score;
	}

	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * 返回排序后的宠物列表
	 * 
	 * @return the pets
	 */
	public ArrayList<MD_PetInfo> getPets() {
		// Sorts the list in place on every call, so the stored list itself is reordered and
		// callers holding it see the new order. A null or empty list is returned as is. Relies on
		// MD_PetInfo being Comparable.
		if (pets != null && !pets.isEmpty()) {
			Collections.sort(pets);
		}
		return pets;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @return the phoneBind
	 */
	public MD_Bind getPhoneBind() {
		return phoneBind;
	}

	/**
	 * @return the pinyin
	 */
	public String getPinyin() {
		return pinyin;
	}

	/**
	 * @return the qqBind
	 */
	public MD_Bind getQqBind() {
		return qqBind;
	}


	/**
	 * @return the rlstatus
	 */
	public String getRlstatus() {
		return rlstatus;
	}

	/**
	 * @return the score
	 */
	public int getScore() {
		return score;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @return the weiboBind
	 */
	public MD_Bind getWeiboBind() {
		return weiboBind;
	}

	/**
	 * @return the weixinBind
	 */
	public MD_Bind getWeixinBind() {
		return weixinBind;
	}


	/**
	 * @return the isChoose
	 */
	public boolean isChoose() {
		return isChoose;
	}

	/**
	 * @return the isInGroup
	 */
	public boolean isInGroup() {
		return isInGroup;
	}
	
	/**
	 * @return the isShowBtnCare
	 */
	public boolean isShowBtnCare() {
		return isShowBtnCare;
	}

	/**
	 * @return the isShowBtnMsg
	 */
	public boolean isShowBtnMsg() {
		return isShowBtnMsg;
	}
	/**
	 * @param add_time
	 *            the add_time to set
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @param avatar
	 *            the avatar to set
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	/**
	 * @param bdmobile
	 *            the bdmobile to set
	 */
	public void setBdmobile(String bdmobile) {
		this.bdmobile = bdmobile;
	}

	/**
	 * @param gender
	 *            the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * @param gutoumoney
	 *            the gutoumoney to set
	 */
	public void setGutoumoney(String gutoumoney) {
		this.gutoumoney = gutoumoney;
	}

	/**
	 * @param isChoose
	 *            the isChoose to set
	 */
	public void setIsChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	/**
	 * @param isInGroup
	 *            the isInGroup to set
	 */
	public void setIsInGroup(boolean isInGroup) {
		this.isInGroup = isInGroup;
	}
	
	/**
	 * @param isShowBtnCare
	 *            the isShowBtnCare to set
	 */
	public void setIsShowBtnCare(boolean isShowBtnCare) {
		this.isShowBtnCare = isShowBtnCare;
	}

	/**
	 * @param isShowBtnMsg
	 *            the isShowBtnMsg to set
	 */
	public void setIsShowBtnMsg(boolean isShowBtnMsg) {
		this.isShowBtnMsg = isShowBtnMsg;
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * @param level_icon
	 *            the level_icon to set
	 */
	public void setLevel_icon(String level_icon) {
		this.level_icon = level_icon;
	}

	/**
	 * @param need_score
	 *            the need_score to set
	 */
	public void setNeed_score(int need_score) {
		this.need_score = need_score;
	}

	/**
	 * @param nickname
	 *            the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * @param pets
	 *            the pets to set
	 */
	public void setPets(ArrayList<MD_PetInfo> pets) {
		this.pets = pets;
	}

	/**
	 * @param phone
	 *            the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @param phoneBind
	 *            the phoneBind to set
	 */
	public void setPhoneBind(MD_Bind phoneBind) {
		this.phoneBind = phoneBind;
	}

	/**
	 * @param pinyin
	 *            the pinyin to set
	 */
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	/**
	 * @param qqBind
	 *            the qqBind to set
	 */
	public void setQqBind(MD_Bind qqBind) {
		this.qqBind = qqBind;
	}

	/**
	 * @param rlstatus
	 *            the rlstatus to set
	 */
	public void setRlstatus(String rlstatus) {
		this.rlstatus = rlstatus;
	}

	/**
	 * @param score
	 *            the score to set
	 */
	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * @param uid
	 *            the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * @param weiboBind
	 *            the weiboBind to set
	 */
	public void setWeiboBind(MD_Bind weiboBind) {
		this.weiboBind = weiboBind;
	}

	/**
	 * @param weixinBind
	 *            the weixinBind to set
	 */
	public void setWeixinBind(MD_Bind weixinBind) {
		this.weixinBind = weixinBind;
	}

}
