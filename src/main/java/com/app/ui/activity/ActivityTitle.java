/*
 * Holds a screen title either as literal text or as a string resource id; resolve prefers the
 * resource.
 */
package com.app.ui.activity;

import android.content.Context;

public class ActivityTitle {
  private String title;
  /**
   * -1 means no resource was given, so resolve returns the text.
   */
  private int titleRes = -1;

  public ActivityTitle(String title) {
    this.title = title;
  }

  public String resolve(Context c) {
    if (this.titleRes != -1) {
      return c.getResources().getString(this.titleRes);
    }
    return this.title;
  }

  /**
   * 使用字符串资源作为标题
   *
   * @param titleRes
   */
  public ActivityTitle(int titleRes) {
    this.titleRes = titleRes;
  }
}
