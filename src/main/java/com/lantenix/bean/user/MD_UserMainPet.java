/*
 * Pet summary in which every field is a string that starts as "". is_main is the exception and
 * starts as "1".
 */
package com.lantenix.bean.user;

import com.lantenix.bean.BaseBean;

/**
 * 用户主页:主体:宠物列表.
 *
 */
public class MD_UserMainPet  extends BaseBean{

	private String pid = "";		//宠物id
	private String petname = "";	//宠物名字
	private String photo = "";		//:宠物头像
	private String type = "";		//:宠物品种
	private String sex = "";		//:性别
	private String ptname = "";		//:宠物父类
	private String pttype = "";		//父类id
	private String age = "";		//:年龄
	/**
	 * Defaults to "1", so a pet whose is_main is never set reads as main. It is a string here but
	 * an Integer in MD_PetInfo, so values must be converted when moving between the two types.
	 */
	private String is_main = "1";	// 0否 1是
	
	
	public String getAge() {
		return age;
	}

	public String getIs_main() {
		return is_main;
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

	public String getPtname() {
		return ptname;
	}

	public String getPttype() {
		return pttype;
	}

	public String getSex() {
		return sex;
	}

	public String getType() {
		return type;
	}

	public void setAge(String age) {
		this.age = age;
	}

	/**
	 * Stores any string given, including null or values other than "0" and "1"; no check is made
	 * here.
	 */
	public void setIs_main(String is_main) {
		this.is_main = is_main;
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

	public void setPtname(String ptname) {
		this.ptname = ptname;
	}

	public void setPttype(String pttype) {
		this.pttype = pttype;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setType(String type) {
		this.type = type;
	}

	
	
	
}
