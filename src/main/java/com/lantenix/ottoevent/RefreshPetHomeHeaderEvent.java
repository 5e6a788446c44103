package com.lantenix.ottoevent;

import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.bean.MD_UserInfo;

import java.util.ArrayList;

/**
 * Carries a loaded pet home page's pet, owner and shown photos to the page's header.
 */
public class RefreshPetHomeHeaderEvent {
    private MD_PetInfo petInfo;
    private MD_UserInfo userInfo;
    private ArrayList<MD_Photo> show_pics;

    public MD_PetInfo getPetInfo() {
        return petInfo;
    }

    public void setPetInfo(MD_PetInfo petInfo) {
        this.petInfo = petInfo;
    }

    public MD_UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MD_UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ArrayList<MD_Photo> getShow_pics() {
        return show_pics;
    }

    public void setShow_pics(ArrayList<MD_Photo> show_pics) {
        this.show_pics = show_pics;
    }
}
