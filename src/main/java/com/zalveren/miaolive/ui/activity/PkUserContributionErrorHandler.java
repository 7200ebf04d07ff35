/*
 * One shared, stateless instance hands every error to the static
 * PkUserContributionActivity.handleError and returns that method's boolean.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class PkUserContributionErrorHandler implements OnError {
    /**
     * Holds no state, so this one instance serves all callers.
     */
    public static final PkUserContributionErrorHandler instance = new PkUserContributionErrorHandler();
    
   private PkUserContributionErrorHandler() {
   }
   /**
    * 处理错误信息
    */
   @Override
   public final boolean onError(Throwable throwable) {
      return PkUserContributionActivity.handleError(throwable);
   }
}
