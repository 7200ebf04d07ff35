/*
 * Sends every error to the held SettingManagerActivity's showEmptyState and returns that method's
 * boolean as its own.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class SettingManagerErrorHandler implements OnError {

   /**
    * Supplied once in the constructor.
    */
   public final SettingManagerActivity activity;

   public SettingManagerErrorHandler(SettingManagerActivity activity) {
      super();
      this.activity = activity;
   }
   /**
    * 处理错误
    */
   @Override
   public final boolean onError(Throwable throwable) {
      return this.activity.showEmptyState(throwable);
   }
}
