/*
 * Wraps one contest entry with an image and a contest id for a details view; the outer pkid and
 * the entry's own pkid are stored separately, and nothing here keeps them equal.
 */
package com.lantenix.model.find.pk;

import com.lantenix.model.BaseEntity;

/**
 * 详细信息
 */
public class PkApplyInfo extends BaseEntity {
  /**宠物列表实体类*/
  private MyPkListEntity apply;
  /**图像*/
  private String image;
  /**大赛ID*/
  private String pkid;
  public MyPkListEntity getApply() {
    return apply;
  }
  public String getImage() {
    return image;
  }
  public String getPkid() {
    return pkid;
  }
  public void setApply(MyPkListEntity apply) {
    this.apply = apply;
  }
  public void setImage(String image) {
    this.image = image;
  }
  public void setPkid(String pkid) {
    this.pkid = pkid;
  }
}
