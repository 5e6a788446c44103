/*
 * Holds one pet choice with its id, name and photo, plus a selected flag for list selection state;
 * the strings start empty and selected starts false.
 */
package com.lantenix.bean;

/**
 * 宠物Bean
 *字段：
 *      pid  	                // 宠物id
 *      petname  	            // 宠物名称
 *      photo  	                // 头像
 */
public class MD_Pet extends BaseBean {

    private String pid ="";      //宠物id
    private String petname="";   //宠物名字
    private String photo ="";    //宠物头像

    private boolean selected = false;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Example: a new MD_Pet prints MD_Pet{pid='', petname='', photo='', selected=false}; string
     * values are wrapped in single quotes and the boolean is not.
     */
    @Override
    public String toString() {
        return "MD_Pet{" +
                "pid='" + pid + '\'' +
                ", petname='" + petname + '\'' +
                ", photo='" + photo + '\'' +
                ", selected=" + selected +
                '}';
    }
}
