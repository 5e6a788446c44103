/*
 * Pairs a contest's header info with its timeline list; both are held by reference and are null
 * until their setters are called.
 */
package com.lantenix.model.find.pk;

import java.util.ArrayList;

/**
 * 宠物赛事---大赛信息
 */
public class PkInfo {
  /**比赛信息*/
  private InfoTitle info;
  /**时间线信息*/
  private ArrayList<Timeline> timeline;
  public InfoTitle getInfo() {
    return info;
  }
  public ArrayList<Timeline> getTimeline() {
    return timeline;
  }
  public void setInfo(InfoTitle info) {
    this.info = info;
  }
  public void setTimeline(ArrayList<Timeline> timeline) {
    this.timeline = timeline;
  }
}
