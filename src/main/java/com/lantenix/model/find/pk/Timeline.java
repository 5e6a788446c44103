package com.lantenix.model.find.pk;

import com.lantenix.model.BaseEntity;

/**
 * One step of a PK's timeline: its date and what happens then.
 */
public class Timeline extends BaseEntity {

  private String time;

  private String title;

  public String getTime() {
    return time;
  }

  public String getTitle() {
    return title;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
