/*
 * Represents one contest entry or application, with ids for the application, pet, user and
 * contest, a photo and its description, vote, like and edit flags, counts, prize and rank. Every
 * field except isShowPrize is a String, even counts and ranks. Accessors only read or assign
 * fields.
 */
package com.lantenix.model.find.pk;

import com.lantenix.model.BaseEntity;

/**
 * 我要参赛---宠物赛事
 */
public class MyPkListEntity extends BaseEntity {
  /**报名状态,１报名中*/
  private String apply_state;
  /**报名ID*/
  private String applyid;
  /**报名序号*/
  private String applyno;
  /**用户头像url*/
  private String avatar;
  /**用户名称*/
  private String disname;
  /**是否已经投票,1-是*/
  private String is_vote;
  /**是否可编辑--0-不可编辑,1-可编辑*/
  private String isedit;
  /**参赛阶段*/
  private String phase;
  /**宠物照片*/
  private String photo;
  /**宠物照片描述*/
  private String photo_des;
  /**宠物ID*/
  private String pid;
  /**大赛类型(0-一般比赛2-乐漂赛事)*/
  private String pk_state;
  /**大赛ID*/
  private String pkid;
  /**参赛编号*/
  private String pkno;
  /**评论回复数*/
  private String plnum;
  /**发布日期*/
  private String ppid;
  /**入围奖品*/
  private String prize;
  /**名次*/
  private String rank;
  /**显示状态*/
  private String state;
  /**报名事件*/
  private String title;
  /**用户ID*/
  private String uid;
  /**票数*/
  private String votes;
  /**是否点赞,1-是*/
  private String zan;
  
  /**是否显示奖品信息，默认为true*/
  private boolean isShowPrize = true;
  
  public String getApply_state() {
    return apply_state;
  }
  public String getApplyid() {
    return applyid;
  }
  public String getApplyno() {
    return applyno;
  }
  public String getAvatar() {
    return avatar;
  }
  public String getDisname() {
    return disname;
  }
  /**
   * Vote, like and edit flags are strings such as "1", not booleans, so test with
   * "1".equals(value), which also yields false when the field is null.
   */
  public String getIs_vote() {
    return is_vote;
  }
  public String getIsedit() {
    return isedit;
  }
  public String getPhase() {
    return phase;
  }
  public String getPhoto() {
    return photo;
  }
  public String getPhoto_des() {
    return photo_des;
  }
  public String getPid() {
    return pid;
  }
  /**
   * Per the field comment, this pk_state is a contest type with values 0 or 2, while InfoTitle
   * documents its own pk_state as an in-progress flag; check which class a value comes from before
   * interpreting it.
   */
  public String getPk_state() {
    return pk_state;
  }
  public String getPkid() {
    return pkid;
  }
  public String getPkno() {
    return pkno;
  }
  /**
   * Reply count, votes and rank arrive as strings; Integer.parseInt throws NumberFormatException
   * on null or non-numeric text, so guard before converting.
   */
  public String getPlnum() {
    return plnum;
  }
  /**
   * Returned as stored; no parsing or formatting happens here.
   */
  public String getPpid() {
    return ppid;
  }
  public String getPrize() {
    return prize;
  }
  public String getRank() {
    return rank;
  }
  public String getState() {
    return state;
  }
  public String getTitle() {
    return title;
  }
  public String getUid() {
    return uid;
  }
  public String getVotes() {
    return votes;
  }
  public String getZan() {
    return zan;
  }
  
  /**
   * Starts true, so prize details count as shown unless setShowPrize(false) is called; the getter
   * and setter follow bean naming for a property called showPrize.
   */
  public boolean isShowPrize() {
    return isShowPrize;
  }
  public void setApply_state(String apply_state) {
    this.apply_state = apply_state;
  }
  public void setApplyid(String applyid) {
    this.applyid = applyid;
  }
  public void setApplyno(String applyno) {
    this.applyno = applyno;
  }
  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
  public void setDisname(String disname) {
    this.disname = disname;
  }
  public void setIs_vote(String is_vote) {
    this.is_vote = is_vote;
  }
  public void setIsedit(String isedit) {
    this.isedit = isedit;
  }
  public void setPhase(String phase) {
    this.phase = phase;
  }
  public void setPhoto(String photo) {
    this.photo = photo;
  }
  public void setPhoto_des(String photo_des) {
    this.photo_des = photo_des;
  }
  public void setPid(String pid) {
    this.pid = pid;
  }
  public void setPk_state(String pk_state) {
    this.pk_state = pk_state;
  }
  public void setPkid(String pkid) {
    this.pkid = pkid;
  }
  public void setPkno(String pkno) {
    this.pkno = pkno;
  }
  public void setPlnum(String plnum) {
    this.plnum = plnum;
  }
  public void setPpid(String ppid) {
    this.ppid = ppid;
  }
  public void setPrize(String prize) {
    this.prize = prize;
  }
  public void setRank(String rank) {
    this.rank = rank;
  }
  
  public void setShowPrize(boolean isShowPrize) {
    this.isShowPrize = isShowPrize;
  }
  public void setState(String state) {
    this.state = state;
  }
  public void setTitle(String title) {
    this.title = title;
  }
  public void setUid(String uid) {
    this.uid = uid;
  }
  public void setVotes(String votes) {
    this.votes = votes;
  }
  public void setZan(String zan) {
    this.zan = zan;
  }
}
