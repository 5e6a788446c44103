/*
 * Bean for one prize record, filled straight from a server JSON object.
 */
package com.lantenix.model.find.homecard;

import com.alibaba.fastjson.JSONObject;

/**
 * 刮刮卡奖品：名称、图片、兑换码、领取时间
 */
public class JingPinEntity {
  public String name;
  public String image;
  public String code;
  public String time;

  /**
   * Each field is read by its key; a missing key leaves that field null.
   */
  public JingPinEntity(JSONObject item) {
    name = item.getString("name");
    image = item.getString("image");
    code = item.getString("code");
    time = item.getString("time");
  }
}
