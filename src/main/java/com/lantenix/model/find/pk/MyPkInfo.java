/*
 * Bundles the enter-a-contest data: tip, title, content, a static text, an is_lapiao flag and the
 * list of contest entries. Each accessor only reads or assigns its field.
 */
package com.lantenix.model.find.pk;

import java.util.ArrayList;

/**
 * 我要参赛
 */
public class MyPkInfo {
  /**提示*/
  private String vote_tips;
  /**标题*/
  private String vote_title;
  /**内容*/
  private String content;
  /**是否为乐漂赛，1-乐漂赛*/
  private String is_lapiao;
  /**静态内容*/
  private String sms;
  /**列表实体类*/
  private ArrayList<MyPkListEntity> list;
  public String getContent() {
    return content;
  }
  /**
   * Holds the string "1" for a lapiao contest, per the field comment, so compare with equals.
   */
  public String getIs_lapiao() {
    return is_lapiao;
  }
  /**
   * Returns the stored list itself, or null if setList was never called, so check before
   * iterating.
   */
  public ArrayList<MyPkListEntity> getList() {
    return list;
  }
  public String getSms() {
    return sms;
  }
  public String getVote_tips() {
    return vote_tips;
  }
  public String getVote_title() {
    return vote_title;
  }
  public void setContent(String content) {
    this.content = content;
  }
  public void setIs_lapiao(String is_lapiao) {
    this.is_lapiao = is_lapiao;
  }
  public void setList(ArrayList<MyPkListEntity> list) {
    this.list = list;
  }
  public void setSms(String sms) {
    this.sms = sms;
  }
  public void setVote_tips(String vote_tips) {
    this.vote_tips = vote_tips;
  }
  public void setVote_title(String vote_title) {
    this.vote_title = vote_title;
  }
}
