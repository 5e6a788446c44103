/*
 * Describes one item in a list of more contests (id, title, banner image, phase, sign-up count and
 * sign-up time), all stored as strings with plain accessors.
 */
package com.lantenix.model.find.pk;

import com.lantenix.model.BaseEntity;

/**
 * 更多宠物赛事
 */
public class PkMovable extends BaseEntity {
  /**报名人数*/
  private String count;
  /**banner图片*/
  private String image;
  /**所属阶段*/
  private String phase;
  /**大赛ID*/
  private String pkid;
  /**宠物赛事*/
  private String pktitle;
  /**报名时间*/
  private String time;
  /**
   * The sign-up count is text, so parse it before comparing or adding, and expect a
   * NumberFormatException for non-numeric values.
   */
  public String getCount() {
    return count;
  }
  public String getImage() {
    return image;
  }
  public String getPhase() {
    return phase;
  }
  public String getPkid() {
    return pkid;
  }
  public String getPktitle() {
    return pktitle;
  }
  public String getTime() {
    return time;
  }
  public void setCount(String count) {
    this.count = count;
  }
  public void setImage(String image) {
    this.image = image;
  }
  public void setPhase(String phase) {
    this.phase = phase;
  }
  public void setPkid(String pkid) {
    this.pkid = pkid;
  }
  public void setPktitle(String pktitle) {
    this.pktitle = pktitle;
  }
  public void setTime(String time) {
    this.time = time;
  }
}
