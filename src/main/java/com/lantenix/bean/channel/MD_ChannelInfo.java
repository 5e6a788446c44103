/*
 * Describes a whole channel and gathers related objects: a banner list, a MD_ChannelSyc, a list of
 * MD_ChannelManager entries and the current MD_ChannelActivity. Most scalar fields have no
 * initializer and so stay null until set. The int fields start at 0, and admin_level is the only
 * String with a default ("0"). Getters return the stored references and setters keep the caller's
 * objects, so changing a returned list changes this bean too. toString prints nested objects
 * through their own toString and leaves out ispublish and advs.
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Banner;

import java.util.ArrayList;
import java.util.List;

public class MD_ChannelInfo extends BaseBean {

	/**
	 * Unlike the neighbouring beans these Strings start as null, so callers must null-check before
	 * calling methods on, say, getTitle().
	 */
	private String channel_id; // 频道ID
	private String title; // 频道名称
	private String type; // 频道类型
	private String description; // 频道描述
	private String uid; // 频道创建人ID
	private String level; // 频道等级
	private String level_icon; //  等级图标
	/**
	 * pic_num, user_num and hits are counts kept as text; activity_num below is an int, so the two
	 * kinds must be handled differently.
	 */
	private String pic_num; // 图文数量
	private String user_num; // 订阅用户数量
	private String hits; // 频道点击数量
	private String status; // 频道状态
	private String cover; // 频道封面ID
	private String background_id; // 频道背景ID
	private String background; // 频道背景
	private String addtime; // 频道增加时间
	private String last_pubtime; // 最后编辑时间
	private String last_ppid; // 最后编辑的Post ID
	/**
	 * activity_num and ispublish are primitives, so an unset value reads as 0 and cannot be told
	 * apart from a real 0.
	 */
	private int activity_num;
	private String recomm; // 推荐到的用户列表
	private String nickname; // 昵称
	private String avatar; // 头像
	private String s_icon;//缩略图
	/**
	 * Kept as text, and nothing here compares it with the size of the manager list.
	 */
	private String max_manager_num; // 频道管理员最大数量
	private int ispublish;
	/**
	 * Declared as ArrayList in the field, getter and setter, while manager uses the List
	 * interface. Both start as null, so callers must check before iterating.
	 */
	private ArrayList<MD_Banner> advs = null;
	private MD_ChannelSyc channelSyc = null;
	private List<MD_ChannelManager> manager = null;
	/**
	 * The only String field with a default; an unset admin level reads as "0".
	 */
	private String admin_level="0"; //频道管理员级别
	/**
	 * Stored as text, not boolean, so callers test its value as a string.
	 */
	private String isfollow;//自己是否订阅了此频道
	private String btns;
	/**
	 * Null until set, so getActivity() can return null and toString then prints the text null for
	 * it.
	 */
	private MD_ChannelActivity activity=null;

	private String target;//链接地址

	/**
	 * A plain boolean that defaults to false; it is toggled through setIsSelect and read through
	 * isSelect().
	 */
	private boolean isSelect;//是否被选择


	public MD_ChannelActivity getActivity() {
		return activity;
	}

	public int getActivity_num() {
		return activity_num;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getAdmin_level() {
		return admin_level;
	}

	public ArrayList<MD_Banner> getAdvs() {
		return advs;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBackground() {
		return background;
	}

	public String getBackground_id() {
		return background_id;
	}

	public String getBtns() {
		return btns;
	}

	public MD_ChannelSyc getChannelSyc() {
		return channelSyc;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public String getCover() {
		return cover;
	}

	public String getDescription() {
		return description;
	}

	public String getHits() {
		return hits;
	}

	public String getIsfollow() {
		return isfollow;
	}

	public int getIspublish() {
		return ispublish;
	}

	public String getLast_ppid() {
		return last_ppid;
	}

	public String getLast_pubtime() {
		return last_pubtime;
	}

	public String getLevel() {
		return level;
	}

	public String getLevel_icon() {
		return level_icon;
	}

	public List<MD_ChannelManager> getManager() {
		return manager;
	}

	public String getMax_manager_num() {
		return max_manager_num;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPic_num() {
		return pic_num;
	}

	public String getRecomm() {
		return recomm;
	}

	public String getS_icon() {
		return s_icon;
	}

	public String getStatus() {
		return status;
	}

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_num() {
		return user_num;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setActivity(MD_ChannelActivity activity) {
		this.activity = activity;
	}

	public void setActivity_num(int activity_num) {
		this.activity_num = activity_num;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setAdmin_level(String admin_level) {
		this.admin_level = admin_level;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
	 */
	public void setAdvs(ArrayList<MD_Banner> advs) {
		this.advs = advs;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setBackground_id(String background_id) {
		this.background_id = background_id;
	}

	public void setBtns(String btns) {
		this.btns = btns;
	}

	public void setChannelSyc(MD_ChannelSyc channelSyc) {
		this.channelSyc = channelSyc;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setIsfollow(String isfollow) {
		this.isfollow = isfollow;
	}

	public void setIspublish(int ispublish) {
		this.ispublish = ispublish;
	}

	public void setLast_ppid(String last_ppid) {
		this.last_ppid = last_ppid;
	}

	public void setLast_pubtime(String last_pubtime) {
		this.last_pubtime = last_pubtime;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLevel_icon(String level_icon) {
		this.level_icon = level_icon;
	}

	public void setManager(List<MD_ChannelManager> manager) {
		this.manager = manager;
	}

	public void setMax_manager_num(String max_manager_num) {
		this.max_manager_num = max_manager_num;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPic_num(String pic_num) {
		this.pic_num = pic_num;
	}

	public void setRecomm(String recomm) {
		this.recomm = recomm;
	}

	public void setS_icon(String s_icon) {
		this.s_icon = s_icon;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_num(String user_num) {
		this.user_num = user_num;
	}

	@Override
	public String toString() {
		// Concatenation calls toString on channelSyc, the manager list and activity, so this
		// output is as long as their combined output. A null nested object prints as null.
		return "MD_ChannelInfo{" +
                "channel_id='" + channel_id + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", description='" + description + '\'' +
                ", uid='" + uid + '\'' +
                ", level='" + level + '\'' +
                ", level_icon='" + level_icon + '\'' +
                ", pic_num='" + pic_num + '\'' +
                ", user_num='" + user_num + '\'' +
                ", hits='" + hits + '\'' +
                ", status='" + status + '\'' +
                ", cover='" + cover + '\'' +
                ", background_id='" + background_id + '\'' +
                ", background='" + background + '\'' +
                ", addtime='" + addtime + '\'' +
                ", last_pubtime='" + last_pubtime + '\'' +
                ", last_ppid='" + last_ppid + '\'' +
                ", activity_num=" + activity_num +
                ", recomm='" + recomm + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", max_manager_num='" + max_manager_num + '\'' +
                ", channelSyc=" + channelSyc +
                ", manager=" + manager +
                ", admin_level='" + admin_level + '\'' +
                ", isfollow='" + isfollow + '\'' +
                ", btns='" + btns + '\'' +
                ", activity=" + activity +
                ", target='" + target + '\'' +
                ", isSelect=" + isSelect +
                ", s_icon='" + s_icon + '\'' +
                '}';
	}
}
