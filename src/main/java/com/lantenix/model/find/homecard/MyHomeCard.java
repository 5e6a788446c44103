/*
 * Bean for one home card and the phone and pet bound to it. Every field is a string, read and
 * written only through the getters and setters. What BaseEntity adds comes from that class.
 */
package com.lantenix.model.find.homecard;

import com.lantenix.model.BaseEntity;

/**
 * 我的回家卡：卡号(回家码)、绑定的电话、绑定的宠物
 */
public class MyHomeCard extends BaseEntity {
  /**回家码*/
  private String card;
  /**绑定电话*/
  private String phone;
  /**绑定宠物的ID、名字与头像*/
  private String pid, petname, avatar;
  public String getAvatar() {
    return avatar;
  }
  public String getCard() {
    return card;
  }
  public String getPid() {
    return pid;
  }
  public String getPetname() {
    return petname;
  }
  public String getPhone() {
    return phone;
  }
  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
  public void setCard(String card) {
    this.card = card;
  }
  public void setPid(String pid) {
    this.pid = pid;
  }
  public void setPetname(String petname) {
    this.petname = petname;
  }
  public void setPhone(String phone) {
    this.phone = phone;
  }
}
