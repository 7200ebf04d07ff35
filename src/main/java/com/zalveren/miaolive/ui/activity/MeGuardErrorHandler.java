/*
 * One shared, stateless instance forwards every error to the static MeGuardActivity.handleError
 * and returns that method's result.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class MeGuardErrorHandler implements OnError {
    
    public static final MeGuardErrorHandler instance = new MeGuardErrorHandler();
    
   private MeGuardErrorHandler() {
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return MeGuardActivity.handleError(throwable);
   }
}
