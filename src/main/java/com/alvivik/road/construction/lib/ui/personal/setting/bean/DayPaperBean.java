/*
 * Carries a module string, a score string and a boolean close flag, each with plain accessors, and
 * reports a null object name.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

public class DayPaperBean extends BaseBean {
  @Override
  public String getObjectName() {
    return null;
  }


  /**
   * The flag defaults to false until set. Its getter is isCloseyj and its setter is setCloseyj.
   */
  private boolean isCloseyj;
  private String moudle;

  public String getMoudle() {
    return moudle;
  }

  public void setMoudle(String moudle) {
    this.moudle = moudle;
  }

  public boolean isCloseyj() {
    return isCloseyj;
  }

  public void setCloseyj(boolean closeyj) {
    isCloseyj = closeyj;
  }

  public String getScore() {
    return score;
  }

  public void setScore(String score) {
    this.score = score;
  }

  private String score;

}
