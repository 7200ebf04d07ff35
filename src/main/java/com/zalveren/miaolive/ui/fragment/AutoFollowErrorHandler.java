/*
 * Stateless OnError adapter that forwards any failure to the static AutoFollowDF.onFollowError and
 * returns its boolean unchanged.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class AutoFollowErrorHandler implements OnError {
    public static final AutoFollowErrorHandler INSTANCE = new AutoFollowErrorHandler();

    private AutoFollowErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return AutoFollowDF.onFollowError(th);
    }
}
