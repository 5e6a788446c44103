/*
 * Carries one map entry and its list row as a flat set of strings and three ints, through plain
 * accessors with no checks. Unset fields stay null, or 0 for the ints. It extends BaseBean and
 * implements Serializable, so Java serialization can write it, and every field declared here is a
 * String or an int, both of which are serializable.
 */
package com.lantenix.bean.side;

import com.lantenix.bean.BaseBean;

import java.io.Serializable;

/**
 * A marker of the nearby map and its list row: a user, pet, activity or shop, with its position, icons and the target it opens.
 */
public class MD_SideList extends BaseBean implements Serializable {
	/**
	 * If BaseBean is not itself Serializable, its fields are not written, and it needs an
	 * accessible no-argument constructor for reading back. The uid and pid are text, so compare
	 * them with equals rather than ==.
	 */
	private String uid;
	private String pid;
	private String avatar;
	private String nickname;
	private String petavatar;
	private String petname;
	private String title;
	private String content;
	private String notes;
	private String photo;
	/**
	 * photos and photos_num are both strings; parse the count before using it as a number, and
	 * note that nothing here checks that it matches photos.
	 */
	private String photos;
	private String photos_num;
	/**
	 * The distance is kept as text as sent, so it shows as is and needs parsing before sorting by
	 * it.
	 */
	private String distance;
	/**
	 * The coordinates are strings, as in MD_CampBean and unlike MD_NearByAddress, so
	 * Double.parseDouble is needed before using them as numbers.
	 */
	private String lat;
	private String lng;
	private String level;
	/**
	 * The four icon strings are held independently, so setting one leaves the others unchanged.
	 */
	private String level_icon;
	private String mark_icon;
	private String big_icon;
	private String small_icon;
	/**
	 * A colour string kept as text; nothing here checks its form.
	 */
	private String border_color;
	private String item;
	/**
	 * A single string, not a list; any structure inside it is for the reader to parse.
	 */
	private String activitys;
	private String target;
	/**
	 * The three ints default to 0 when not set, so 0 can mean unset as well as a real value.
	 */
	private int type;
	private int gender;
	private int rlstatus;
	private String address;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPetavatar() {
		return petavatar;
	}

	public void setPetavatar(String petavatar) {
		this.petavatar = petavatar;
	}

	public String getPetname() {
		return petname;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhotos() {
		return photos;
	}

	public void setPhotos(String photos) {
		this.photos = photos;
	}

	public String getPhotos_num() {
		return photos_num;
	}

	public void setPhotos_num(String photos_num) {
		this.photos_num = photos_num;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevel_icon() {
		return level_icon;
	}

	public void setLevel_icon(String level_icon) {
		this.level_icon = level_icon;
	}

	public String getMark_icon() {
		return mark_icon;
	}

	public void setMark_icon(String mark_icon) {
		this.mark_icon = mark_icon;
	}

	public String getBig_icon() {
		return big_icon;
	}

	public void setBig_icon(String big_icon) {
		this.big_icon = big_icon;
	}

	public String getSmall_icon() {
		return small_icon;
	}

	public void setSmall_icon(String small_icon) {
		this.small_icon = small_icon;
	}

	public String getBorder_color() {
		return border_color;
	}

	public void setBorder_color(String border_color) {
		this.border_color = border_color;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getActivitys() {
		return activitys;
	}

	public void setActivitys(String activitys) {
		this.activitys = activitys;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getRlstatus() {
		return rlstatus;
	}

	public void setRlstatus(int rlstatus) {
		this.rlstatus = rlstatus;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
