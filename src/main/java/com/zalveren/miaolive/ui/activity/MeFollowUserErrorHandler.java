/*
 * Sends the index captured at construction, with each error, to the static
 * MeFollowActivity.handleUserError and returns its answer.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class MeFollowUserErrorHandler implements OnError {

   public final int index;

   public MeFollowUserErrorHandler(int index) {
      super();
      this.index = index;
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return MeFollowActivity.handleUserError(this.index, throwable);
   }
}
