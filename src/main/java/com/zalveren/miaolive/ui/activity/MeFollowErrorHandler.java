/*
 * Passes each error to the held MeFollowActivity's handleError and returns that method's boolean
 * as its own.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class MeFollowErrorHandler implements OnError {

   /**
    * Fixed at construction.
    */
   public final MeFollowActivity activity;

   public MeFollowErrorHandler(MeFollowActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return this.activity.handleError(throwable);
   }
}
