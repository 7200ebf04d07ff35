/*
 * One shared instance sends every error to the static LiveRoomManagerActivity.handleError and
 * returns its result, so no activity reference is kept.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class LiveRoomManagerErrorHandler implements OnError {
    /**
     * Holds no state, so this one instance serves all callers.
     */
    public static final LiveRoomManagerErrorHandler instance = new LiveRoomManagerErrorHandler();

   private LiveRoomManagerErrorHandler() {
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return LiveRoomManagerActivity.handleError(throwable);
   }
}
