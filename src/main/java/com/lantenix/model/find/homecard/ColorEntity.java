/*
 * Serializable bean for one coat colour choice, with public fields plus accessors for name and
 * image.
 */
package com.lantenix.model.find.homecard;

import java.io.Serializable;

/**
 * 回家卡毛色：名称、图像，以及是否被选中
 */
public class ColorEntity implements Serializable {
  /**
   * Fixed version id for Java serialization of this bean.
   */
  private static final long serialVersionUID = 1L;
  /**毛色名称*/
  public String name;
  /**毛色图像*/
  public String image;
  /**是否选中*/
  public boolean isChoose;
  public String getImage() {
    return image;
  }
  public String getName() {
    return name;
  }
  public void setImage(String image) {
    this.image = image;
  }
  public void setName(String name) {
    this.name = name;
  }
}
