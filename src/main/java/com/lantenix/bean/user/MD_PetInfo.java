/*
 * Pet record holding mostly string fields, plus an Integer main flag, an int story count and a
 * boolean selection flag. compareTo orders pets by that main flag alone, largest first.
 */
package com.lantenix.bean.user;

import com.lantenix.bean.BaseBean;

/**
 * 主体:宠物:数据类
 */
public class MD_PetInfo extends BaseBean implements Comparable<MD_PetInfo>{
	private String age;
	private String birth;
	private String cover;
	private String fnum;//:粉丝数
	/**
	 * Boxed Integer, so it can be null; compareTo calls methods on it for both pets, so a null
	 * here throws NullPointerException there.
	 */
	private Integer is_main;// 0否,1主人 
	private String petname;
	/**
	 * The only string field that starts as "" rather than null.
	 */
	private String photo = "";
	private String picnum;//:故事图片数
	private String pid;
	private String ptname;//:父类宠物
	private String pttype;//:宠物父类id，匹配ID用
	private String qnum;//:提问数
	private String sex;
	/**
	 * Unlike fnum, picnum and qnum, which are strings, this count is a primitive int and defaults
	 * to 0.
	 */
	private int storynum;//:故事数
	private String type;//:宠物子类id，匹配ID用
	private String type_name;
	private String zan;
	/**
	 * Kept only in this object with its own getter and setter; compareTo ignores it.
	 */
	private boolean selected = false;
 

	/**
	 * Descending by is_main: for this=1 and another=0, the call is 0.compareTo(1), which gives -1,
	 * so this pet sorts first. Equal flags give 0, so a stable sort keeps their input order.
	 */
	@Override
	public int compareTo(MD_PetInfo another) {
		return another.getIs_main().compareTo(getIs_main()) ;
	}

	public String getAge() {
		return age;
	}

	public String getBirth() {
		return birth;
	}

	public String getCover() {
		return cover;
	}

	public String getFnum() {
		return fnum;
	}

	public Integer getIs_main() {
		return is_main;
	}

	public String getPetname() {
		return petname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPicnum() {
		return picnum;
	}

	public String getPid() {
		return pid;
	}

	public String getPtname() {
		return ptname;
	}

	public String getPttype() {
		return pttype;
	}

	public String getQnum() {
		return qnum;
	}

	public String getSex() {
		return sex;
	}

	public int getStorynum() {
		return storynum;
	}

	public String getType() {
		return type;
	}

	public String getType_name() {
		return type_name;
	}

	public String getZan() {
		return zan;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setFnum(String fnum) {
		this.fnum = fnum;
	}

	public void setIs_main(Integer is_main) {
		this.is_main = is_main;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPicnum(String picnum) {
		this.picnum = picnum;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPtname(String ptname) {
		this.ptname = ptname;
	}

	public void setPttype(String pttype) {
		this.pttype = pttype;
	}

	public void setQnum(String qnum) {
		this.qnum = qnum;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStorynum(int storynum) {
		this.storynum = storynum;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

}
