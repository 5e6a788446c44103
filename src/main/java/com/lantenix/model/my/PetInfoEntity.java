/*
 * Holds one pet's profile on BaseEntity. Plain text fields cover identity, type and birth, and
 * three CommonEntity groups hold lists of items under hatess, likes and specialtys. The three
 * groups are created when the object is built, so their getters return an object even before any
 * data is loaded. Each group's inner list stays null until it is set, so callers still have to
 * check it before iterating.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

/*
 * 宠物信息
 */
public class PetInfoEntity extends BaseEntity {

	/**
	 * Text as given; no format is enforced, so any date handling is up to the caller.
	 */
	private String birth;
	/**
	 * Pre-created so getHatess does not return null unless setHatess(null) is called. The three
	 * groups are separate objects and share no list.
	 */
	private CommonEntity hatess=new CommonEntity();
	private CommonEntity likes=new CommonEntity();
	private String live_stats;
	private String parent_type;
	private String parent_type_name;
	private String petname;
	private String photo;
	private String pid;
	private String sex;
	private CommonEntity specialtys=new CommonEntity();
	private String type;
	private String type_name;
	private String categories;


	public String getBirth() {
		return birth;
	}

	public String getCategories() {
		return categories;
	}

	/**
	 * Returns the live group object, so changes made through it apply to this pet directly.
	 */
	public CommonEntity getHatess() {
		return hatess;
	}

	public CommonEntity getLikes() {
		return likes;
	}

	public String getLive_stats() {
		return live_stats;
	}

	public String getParent_type() {
		return parent_type;
	}

	public String getParent_type_name() {
		return parent_type_name;
	}

	public String getPetname() {
		return petname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPid() {
		return pid;
	}

	public String getSex() {
		return sex;
	}

	public CommonEntity getSpecialtys() {
		return specialtys;
	}

	public String getType() {
		return type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	/**
	 * Replaces the whole group; passing null makes the getter return null afterwards.
	 */
	public void setHatess(CommonEntity hatess) {
		this.hatess = hatess;
	}

	public void setLikes(CommonEntity likes) {
		this.likes = likes;
	}

	public void setLive_stats(String live_stats) {
		this.live_stats = live_stats;
	}

	public void setParent_type(String parent_type) {
		this.parent_type = parent_type;
	}

	public void setParent_type_name(String parent_type_name) {
		this.parent_type_name = parent_type_name;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSpecialtys(CommonEntity specialtys) {
		this.specialtys = specialtys;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

}
