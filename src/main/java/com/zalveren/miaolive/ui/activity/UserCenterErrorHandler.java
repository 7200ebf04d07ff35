/*
 * Sends the index captured at construction, with each error, to the static
 * UserCenterActivity.handleError and returns its answer.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class UserCenterErrorHandler implements OnError {

   public final int index;

   public UserCenterErrorHandler(int index) {
      super();
      this.index = index;
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return UserCenterActivity.handleError(this.index, throwable);
   }
}
