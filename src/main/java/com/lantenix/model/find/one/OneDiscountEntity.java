/*
 * Carries one one-yuan-purchase offer: activity and goods ids, start date, countdown, prices,
 * subject, units and a display flag. Fields are public and are also exposed through getters and
 * setters that only read or assign them, so nothing here computes, parses or cross-checks values.
 */
package com.lantenix.model.find.one;

import com.lantenix.model.BaseEntity;

/**
 * 一元购
 */
public class OneDiscountEntity extends BaseEntity {
  /**活动ID*/
  public String atid;
  /**开始日期-天*/
  public String beg_day;
  /**开始日期-月*/
  public String beg_month;
  /**开始日期-年*/
  public String beg_year;
  /**开始日期*/
  public String begdate;
  /**按钮说明*/
  public String btn_stats;

  /**商品ID*/
  public String gid;
  /**倒计时*/
  public int leftsecond;
  /**产品图片*/
  public String photo;
  /**原价*/
  public String price;
  /**特价*/
  public String sale_price;
  /**节约价格*/
  public String save_price;
  /**产品主题*/
  public String subject;

  /**单位信息*/
  public String unitmsg;
  /**单位*/
  public String units;
  
  /**是否显示图片*/
  public boolean isDisImage = false;
  
  public String getAtid() {
    return atid;
  }
  public String getBeg_day() {
    return beg_day;
  }
  public String getBeg_month() {
    return beg_month;
  }
  public String getBeg_year() {
    return beg_year;
  }
  /**
   * The start date is held both whole and split into year, month and day strings; each is set
   * independently, so updating one form leaves the others unchanged.
   */
  public String getBegdate() {
    return begdate;
  }
  public String getBtn_stats() {
    return btn_stats;
  }
  public String getGid() {
    return gid;
  }
  /**
   * The countdown is the only int here; no method in this class decrements or formats it.
   */
  public int getLeftsecond() {
    return leftsecond;
  }
  public String getPhoto() {
    return photo;
  }
  /**
   * Prices are strings, and save_price is stored rather than derived from price minus sale_price,
   * so parse them before doing any arithmetic.
   */
  public String getPrice() {
    return price;
  }
  public String getSale_price() {
    return sale_price;
  }
  public String getSave_price() {
    return save_price;
  }
  public String getSubject() {
    return subject;
  }
  public String getUnitmsg() {
    return unitmsg;
  }
  public String getUnits() {
    return units;
  }
  /**
   * The field and this getter share the name isDisImage, which Java allows because fields and
   * methods have separate namespaces; the bean property is disImage, set through setDisImage, and
   * it starts false.
   */
  public boolean isDisImage() {
    return isDisImage;
  }
  public void setAtid(String atid) {
    this.atid = atid;
  }
  public void setBeg_day(String beg_day) {
    this.beg_day = beg_day;
  }
  public void setBeg_month(String beg_month) {
    this.beg_month = beg_month;
  }
  public void setBeg_year(String beg_year) {
    this.beg_year = beg_year;
  }
  public void setBegdate(String begdate) {
    this.begdate = begdate;
  }
  public void setBtn_stats(String btn_stats) {
    this.btn_stats = btn_stats;
  }
  public void setDisImage(boolean isDisImage) {
    this.isDisImage = isDisImage;
  }
  public void setGid(String gid) {
    this.gid = gid;
  }
  public void setLeftsecond(int leftsecond) {
    this.leftsecond = leftsecond;
  }
  public void setPhoto(String photo) {
    this.photo = photo;
  }
  public void setPrice(String price) {
    this.price = price;
  }
  public void setSale_price(String sale_price) {
    this.sale_price = sale_price;
  }
  public void setSave_price(String save_price) {
    this.save_price = save_price;
  }
  public void setSubject(String subject) {
    this.subject = subject;
  }
  public void setUnitmsg(String unitmsg) {
    this.unitmsg = unitmsg;
  }
  public void setUnits(String units) {
    this.units = units;
  }
}
