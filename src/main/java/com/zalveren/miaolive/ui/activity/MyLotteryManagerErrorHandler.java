/*
 * One shared instance sends every error to the static MyLotteryManagerActivity.handleError and
 * returns its result, keeping no activity reference.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class MyLotteryManagerErrorHandler implements OnError {
    
    /**
     * Holds no state, so this one instance serves all callers.
     */
    public static final MyLotteryManagerErrorHandler instance = new MyLotteryManagerErrorHandler();
    
   private MyLotteryManagerErrorHandler() {
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return MyLotteryManagerActivity.handleError(throwable);
   }
}
