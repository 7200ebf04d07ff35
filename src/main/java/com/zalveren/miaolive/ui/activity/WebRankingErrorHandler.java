/*
 * Shared stateless handler that ignores the error's content and returns true for every throwable,
 * including null.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class WebRankingErrorHandler implements OnError {
    public static final WebRankingErrorHandler instance = new WebRankingErrorHandler();

   private WebRankingErrorHandler() {
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return true;
   }
}
