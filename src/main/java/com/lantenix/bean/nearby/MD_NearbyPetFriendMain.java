/*
 * Holds the data for the nearby pet-friend search: the query options, the wish-type options, the
 * resulting MD_NearbyPetFriend list and a target string. All four start as null, so callers check
 * each getter before use.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MD_NearbyPetFriendMain extends BaseBean {
    /**
     * The two option lists are declared as ArrayList while list accepts any List, so
     * setSelect_info and setXinyuan_type only take ArrayList arguments.
     */
    private ArrayList<MD_NearbySelectInfo> select_info = null;//查询项
    private ArrayList<MD_NearbyWish> xinyuan_type = null;//用户心愿单选项
    private List<MD_NearbyPetFriend> list = null;//结果列表
    private String target = null;//跳转target

    public List<MD_NearbyPetFriend> getList() {
        return list;
    }

    public ArrayList<MD_NearbySelectInfo> getSelect_info() {
        return select_info;
    }

    public String getTarget() {
        return target;
    }

    public ArrayList<MD_NearbyWish> getXinyuan_type() {
        return xinyuan_type;
    }

    public void setList(List<MD_NearbyPetFriend> list) {
        this.list = list;
    }

    public void setSelect_info(ArrayList<MD_NearbySelectInfo> select_info) {
        this.select_info = select_info;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setXinyuan_type(ArrayList<MD_NearbyWish> xinyuan_type) {
        this.xinyuan_type = xinyuan_type;
    }
}
