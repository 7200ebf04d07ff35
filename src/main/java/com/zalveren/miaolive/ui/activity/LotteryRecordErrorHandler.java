/*
 * Passes each error to the held LotteryRecordActivity's handleError and returns that method's
 * result as its own.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class LotteryRecordErrorHandler implements OnError {

   /**
    * Fixed at construction.
    */
   public final LotteryRecordActivity activity;

   public LotteryRecordErrorHandler(LotteryRecordActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return this.activity.handleError(throwable);
   }
}
