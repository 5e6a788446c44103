/*
 * Groups MD_MainInfo posts under one long headerId, together with the age and acttime shown for
 * that group; list is null and headerId is 0 until set.
 */
package com.lantenix.bean;

import java.util.ArrayList;

/**
 * 某时间段内得数据处理分割数据
 */

public class MD_PetHome_Record extends BaseBean {

    private long headerId; //MD_PetHome_RecordItem数据中，key的值
    private String age;    //MD_PetHome_RecordItem  pet_info中age值（因为可能为空，所以将其移到这一层）
    private String acttime; //MD_PetHome_RecordItem  pet_info中acttime值（因为可能为空，所以将其移到这一层）
    /**
     * Stores the caller's list reference, so later changes to that list show through getList.
     */
    private ArrayList<MD_MainInfo> list;    // MD_MainInfo list集合


    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getActtime() {
        return acttime;
    }

    public void setActtime(String acttime) {
        this.acttime = acttime;
    }

    public ArrayList<MD_MainInfo> getList() {
        return list;
    }

    public void setList(ArrayList<MD_MainInfo> list) {
        this.list = list;
    }
}
