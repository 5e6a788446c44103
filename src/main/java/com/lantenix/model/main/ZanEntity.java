/*
 * Holds three private strings, petname, photo and pid, behind plain getters and setters. Like
 * FriendDongtai, it does not extend BaseEntity.
 */
package com.lantenix.model.main;

public class ZanEntity {
	private String petname;
	private String photo;
	private String pid;

	public String getPetname() {
		return petname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPid() {
		return pid;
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

}
