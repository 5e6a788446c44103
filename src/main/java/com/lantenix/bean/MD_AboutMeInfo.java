/*
 * Combines the pieces of one item built on BaseBean. It holds four strings (type, zan_count, ppid
 * and pcid), nested MD_AboutUserInfo and MD_AboutFriendInfo objects, and lists of MD_Zan and
 * MD_Reply. String fields start empty, while every nested object and list starts null, so readers
 * must check them before use.
 */
package com.lantenix.bean;

import com.lantenix.bean.comments.MD_Reply;

import java.util.ArrayList;
import java.util.List;

public class MD_AboutMeInfo extends BaseBean {
    private String type ="";/* zan 赞 comment 评论*/
    /**
     * A count held as text, starting as an empty string rather than "0".
     */
    private String zan_count ="";
    private String ppid="";
    private String pcid="";
    private MD_AboutUserInfo user_info = null;
    private MD_AboutFriendInfo friend_info=null;
    /**
     * zan_info is declared as an ArrayList but reply_info only as a List, so setReply_info accepts
     * any List implementation.
     */
    private ArrayList<MD_Zan> zan_info = null;
    private List<MD_Reply> reply_info = null;

    public MD_AboutFriendInfo getFriend_info() {
        return friend_info;
    }

    public String getPcid() {
        return pcid;
    }

    public String getPpid() {
        return ppid;
    }

    public List<MD_Reply> getReply_info() {
        return reply_info;
    }

    public String getType() {
        return type;
    }

    public MD_AboutUserInfo getUser_info() {
        return user_info;
    }

    public String getZan_count() {
        return zan_count;
    }

    public ArrayList<MD_Zan> getZan_info() {
        return zan_info;
    }

    public void setFriend_info(MD_AboutFriendInfo friend_info) {
        this.friend_info = friend_info;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public void setReply_info(List<MD_Reply> reply_info) {
        this.reply_info = reply_info;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_info(MD_AboutUserInfo user_info) {
        this.user_info = user_info;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public void setZan_info(ArrayList<MD_Zan> zan_info) {
        this.zan_info = zan_info;
    }
}
