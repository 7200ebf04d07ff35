/*
 * Binds a MeFollowActivity and an index, so each later error is handed with that index to the
 * activity's openUserCenter, whose result it returns.
 */
package com.zalveren.miaolive.ui.activity;

import com.tg.base.net.callback.OnError;

public final class MeFollowPageErrorHandler implements OnError {

   public final MeFollowActivity activity;
   public final int index;

   public MeFollowPageErrorHandler(MeFollowActivity activity, int index) {
      super();
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final boolean onError(Throwable throwable) {
      return this.activity.openUserCenter(this.index, throwable);
   }
}
