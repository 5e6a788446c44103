/*
 * Holds one pet type's name, image, explanatory text and list of coat colours, with public fields
 * mirrored by plain getters and setters that add no validation or derived state.
 */
package com.lantenix.model.find.homecard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 宠物类型以及颜色实体类
 */
public class PetTypeEntity implements Serializable {
  /**
   * Fixed serialization version, so serialized instances stay readable after compatible edits to
   * the class.
   */
  private static final long serialVersionUID = 1L;
  /**宠物类型名称*/
  public String name;
  /**宠物类型图像*/
  public String image;
  /**宠物类型解释*/
  public String txt;
  /**宠物毛色数组*/
  public ArrayList<ColorEntity> colors;
  public ArrayList<ColorEntity> getColors() {
    return colors;
  }
  public String getImage() {
    return image;
  }
  public String getName() {
    return name;
  }
  public String getTxt() {
    return txt;
  }
  public void setColors(ArrayList<ColorEntity> colors) {
    this.colors = colors;
  }
  public void setImage(String image) {
    this.image = image;
  }
  public void setName(String name) {
    this.name = name;
  }
  public void setTxt(String txt) {
    this.txt = txt;
  }
}
