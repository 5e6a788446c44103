/*
 * Bundles one nearby user entry: an MD_NearbyUserInfo, an MD_Pet list and a list of MD_NearbyStep
 * items, each null until set. It is the element type of the result list in MD_NearbyPetFriendMain.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Pet;

import java.util.List;

public class MD_NearbyPetFriend extends BaseBean {
    private MD_NearbyUserInfo user_info = null;// 用户信息
    /**
     * Typed as List, so the setters accept any List implementation and keep the reference given.
     */
    private List<MD_Pet> pets_list = null;// 宠物列表
    private List<MD_NearbyStep> xinyuan_list = null;// 心愿列表

    public List<MD_Pet> getPets_list() {
        return pets_list;
    }

    public MD_NearbyUserInfo getUser_info() {
        return user_info;
    }

    public List<MD_NearbyStep> getXinyuan_list() {
        return xinyuan_list;
    }

    public void setPets_list(List<MD_Pet> pets_list) {
        this.pets_list = pets_list;
    }

    public void setUser_info(MD_NearbyUserInfo user_info) {
        this.user_info = user_info;
    }

    public void setXinyuan_list(List<MD_NearbyStep> xinyuan_list) {
        this.xinyuan_list = xinyuan_list;
    }
}
