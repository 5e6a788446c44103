/*
 * Groups three pieces of loaded header data, each set separately through its setter before the
 * event is posted. Any setter left uncalled leaves its field null, so a subscriber may get a
 * missing pet, photo list or owner. The photo list is held by reference, not copied.
 */
package com.lantenix.ottoevent;

import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.user.MD_PetInfo;
import java.util.ArrayList;

/**
 * The pet home header data loaded: the pet, its photos and its owner.
 */
public class RefreshPetHomeHeaderEvent {
	private MD_PetInfo petInfo;
	private ArrayList<MD_Photo> show_pics;
	private MD_UserInfo userInfo;

	public MD_PetInfo getPetInfo() {
		return petInfo;
	}

	public void setPetInfo(MD_PetInfo petInfo) {
		this.petInfo = petInfo;
	}

	public ArrayList<MD_Photo> getShow_pics() {
		return show_pics;
	}

	public void setShow_pics(ArrayList<MD_Photo> show_pics) {
		this.show_pics = show_pics;
	}

	public MD_UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(MD_UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
