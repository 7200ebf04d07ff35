/*
 * Forwards each error to the held DrawLotteryActivity's handleNoPermission and returns that
 * method's boolean unchanged.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class DrawLotteryErrorHandler implements OnError {

   /**
    * Set once in the constructor; every error goes to this activity.
    */
   public final DrawLotteryActivity activity;

   public DrawLotteryErrorHandler(DrawLotteryActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return this.activity.handleNoPermission(throwable);
   }
}
