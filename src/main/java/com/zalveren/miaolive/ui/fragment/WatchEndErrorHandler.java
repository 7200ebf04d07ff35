/*
 * Stateless OnError adapter that hands each failure to the static WatchEndFragment.onRulerError
 * and returns that method's boolean.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class WatchEndErrorHandler implements OnError {
    public static final WatchEndErrorHandler INSTANCE = new WatchEndErrorHandler();

    private WatchEndErrorHandler() {
    }

    @Override
    public final boolean onError(Throwable th) {
        return WatchEndFragment.onRulerError(th);
    }
}
