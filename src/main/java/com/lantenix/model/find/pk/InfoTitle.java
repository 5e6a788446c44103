/*
 * Describes one contest's header (id, name, image, in-progress state and sign-up state) as private
 * strings reachable only through pass-through getters and setters.
 */
package com.lantenix.model.find.pk;

/**
 * 大赛信息--比赛信息
 */
public class InfoTitle {
  /**进行状态--0不是正在进行，１正在进行*/
  private String pk_state;
  /**大赛图片*/
  private String image;
  /**是否报名--0没报名，1已报名*/
  private String is_vote;
  /**大赛ID*/
  private String pkid;
  /**大赛名称*/
  private String pktxt;
  public String getImage() {
    return image;
  }
  public String getIs_vote() {
    return is_vote;
  }
  /**
   * State flags are strings such as "0" and "1", so compare them with equals rather than by
   * reference.
   */
  public String getPk_state() {
    return pk_state;
  }
  public String getPkid() {
    return pkid;
  }
  public String getPktxt() {
    return pktxt;
  }
  public void setImage(String image) {
    this.image = image;
  }
  public void setIs_vote(String is_vote) {
    this.is_vote = is_vote;
  }
  public void setPk_state(String pk_state) {
    this.pk_state = pk_state;
  }
  public void setPkid(String pkid) {
    this.pkid = pkid;
  }
  public void setPktxt(String pktxt) {
    this.pktxt = pktxt;
  }
}
