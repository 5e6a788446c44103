/*
 * Holds ten string fields, from age to uid, each with a plain getter and setter and no checks, so
 * any value, including null, is stored exactly as given.
 */
package com.lantenix.bean.my;

import com.lantenix.bean.BaseBean;

public class MD_EditPetMaterial_PetInfo extends BaseBean {
	
	/**
	 * age is kept as text, not a number, and nothing here parses it, so a caller doing arithmetic
	 * must convert it and handle non-numeric input itself.
	 */
	private String age;
	
	private String avatar;
	
	/**
	 * character and petstate are single strings here, while MD_EditPetMaterialInfo holds lists of
	 * MD_Attribute under the same names; no code in this class links the two.
	 */
	private String character;
	
	private String petname;
	
	private String petstate;
	
	private String pid;
	
	private String pttype;
	
	private String sex;
	
	private String type;
	
	private String uid;
	
	
	public String getAge() {
		return age;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getCharacter() {
		return character;
	}
	public String getPetname() {
		return petname;
	}
	public String getPetstate() {
		return petstate;
	}
	public String getPid() {
		return pid;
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
	public String getUid() {
		return uid;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setCharacter(String character) {
		this.character = character;
	}
	public void setPetname(String petname) {
		this.petname = petname;
	}
	public void setPetstate(String petstate) {
		this.petstate = petstate;
	}
	public void setPid(String pid) {
		this.pid = pid;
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
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
	
}
