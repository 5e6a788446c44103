/*
 * Represents one nearby pet event with its comment id, author info, event info, like list and
 * reply list. comment_id starts as "" while the four object fields start as null, so getUser_info,
 * getEvent_info, getZan_list and getComment_list need null checks.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.comments.MD_Reply;

import java.util.ArrayList;
import java.util.List;

public class MD_NearbyPetThing extends BaseBean {
    private String comment_id = "";//评论ID
    private MD_NearbyUserInfo user_info = null;//用户信息
    private MD_NearbyPetThingEventInfo event_info = null;//事件信息
    /**
     * zan_list requires an ArrayList while comment_list takes any List, so the two setters accept
     * different argument types.
     */
    private ArrayList<MD_Zan> zan_list = null;//点赞列表
    private List<MD_Reply> comment_list = null;//评论列表

    public String getComment_id() {
        return comment_id;
    }

    public List<MD_Reply> getComment_list() {
        return comment_list;
    }

    public MD_NearbyPetThingEventInfo getEvent_info() {
        return event_info;
    }

    public MD_NearbyUserInfo getUser_info() {
        return user_info;
    }

    public ArrayList<MD_Zan> getZan_list() {
        return zan_list;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * Stores the given list itself, so adding a reply to it later changes what getComment_list
     * returns.
     */
    public void setComment_list(List<MD_Reply> comment_list) {
        this.comment_list = comment_list;
    }

    public void setEvent_info(MD_NearbyPetThingEventInfo event_info) {
        this.event_info = event_info;
    }

    public void setUser_info(MD_NearbyUserInfo user_info) {
        this.user_info = user_info;
    }

    public void setZan_list(ArrayList<MD_Zan> zan_list) {
        this.zan_list = zan_list;
    }
}
